package nl.selvatec.client.messaging.inbox;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

import nl.selvatec.client.db.test.JPASessionLocator;
import nl.selvatec.client.message.notifier.MessageNotifier;
import nl.selvatec.client.messaging.Message;
import nl.selvatec.client.messaging.MessageEvent;
import nl.selvatec.client.messaging.MessageEventKey;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A status of the feed, as TweetRetriever puts it on the bus, is shown and listed by the inbox but
 * not stored; read again by the next run it is not announced twice, and after a restart it is shown
 * again. The inbox runs on the "test" unit (in-memory HSQLDB) instead of the local database server.
 */
public class MessageInboxTest {

    private static final String TEXT = "Frost expected tonight: check the spraying window before applying crop protection tomorrow.";
    /**
     * A fixed creation time makes every status() call build an equal message.
     */
    private static final Date CREATED = new Date(1765354500000L);

    /**
     * The inbox reads through the test unit's entity manager.
     */
    private static class TestInbox extends MessageInbox {

        @Override
        protected EntityManager getEntityManager() {
            return JPASessionLocator.getEntityManager();
        }
    }

    @After
    public void closeEntityManager() {
        JPASessionLocator.closeEntityManager();
    }

    /** The message that TweetRetriever builds for one status of the stand-in's sample file. */
    private static Message status() {
        // Each message gets its own Date, so any match between two statuses cannot rest on sharing
        // the Date object.
        Message m = new Message.Builder()
                .setMessageText(TEXT)
                .setTitle(TEXT.substring(0, 50))
                .setDateReceived(new Date(CREATED.getTime()))
                .setOrigin("Farm News")
                .build();
        m.setTransientMessage(true);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Message> stored() {
        // The query runs on a fresh manager, so it reads what the database holds and not entities
        // kept in the previous manager.
        JPASessionLocator.closeEntityManager();
        return JPASessionLocator.getEntityManager().createNamedQuery(Message.Q_FIND_ALL_MESSAGES).getResultList();
    }

    @Test
    public void statusIsShownOnceAndAgainAfterRestart() {
        Message first = status();
        TestInbox inbox = new TestInbox();
        inbox.onEvent(new MessageEvent(first, MessageEventKey.NEW_MESSAGE));
        assertTrue("shown", MessageNotifier.isActive(first));
        // The first status is announced and listed once.
        assertEquals(1, inbox.getMessages().size());

        // The next ten-minute run reads the same status again.
        inbox.onEvent(new MessageEvent(status(), MessageEventKey.NEW_MESSAGE));
        // The repeated status is neither listed again nor stored.
        assertEquals(1, inbox.getMessages().size());
        assertTrue("stored", stored().isEmpty());

        // A new inbox stands for a restart: nothing listed by the old one carries over, so the
        // status is listed again.
        TestInbox restarted = new TestInbox();
        restarted.onEvent(new MessageEvent(status(), MessageEventKey.NEW_MESSAGE));
        assertEquals(1, restarted.getMessages().size());
    }
}
