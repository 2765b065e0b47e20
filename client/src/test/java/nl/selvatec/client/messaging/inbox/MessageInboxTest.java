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
 * A status of the feed, as TweetRetriever puts it on the bus, is stored by the inbox and shown;
 * after a restart the inbox holds it and neither stores nor shows it again. The inbox runs on the
 * "test" unit (in-memory HSQLDB) instead of the local database server.
 */
public class MessageInboxTest {

    private static final String TEXT = "Frost expected tonight: check the spraying window before applying crop protection tomorrow.";
    private static final Date CREATED = new Date(1765354500000L);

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
        return new Message.Builder()
                .setMessageText(TEXT)
                .setTitle(TEXT.substring(0, 50))
                .setDateReceived(new Date(CREATED.getTime()))
                .setOrigin("Farm News")
                .build();
    }

    @SuppressWarnings("unchecked")
    private static List<Message> stored() {
        JPASessionLocator.closeEntityManager();
        return JPASessionLocator.getEntityManager().createNamedQuery(Message.Q_FIND_ALL_MESSAGES).getResultList();
    }

    @Test
    public void newStatusIsStoredOnceAndNotShownAgainAfterRestart() {
        Message first = status();
        new TestInbox().onEvent(new MessageEvent(first, MessageEventKey.NEW_MESSAGE));
        assertTrue("shown", MessageNotifier.isActive(first));
        List<Message> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(TEXT.substring(0, 50), stored.get(0).getTitle());
        assertEquals("Farm News", stored.get(0).getOrigin());
        assertEquals(CREATED.getTime(), stored.get(0).getDateReceived().getTime());

        TestInbox restarted = new TestInbox();
        Message again = status();
        restarted.onEvent(new MessageEvent(again, MessageEventKey.NEW_MESSAGE));
        assertFalse("shown again", MessageNotifier.isActive(again));
        assertEquals(1, restarted.getMessages().size());
        assertEquals(1, stored().size());
    }
}
