/*
 * Turns a fixed account's timeline into messages on the GUI event bus. run looks up the account
 * and its timeline, then hands each status to the inner Producer, which builds a transient Message
 * and fires a NEW_MESSAGE event. Each message's image comes from getImage, which makes its own
 * request for the account's small profile image.
 */
package nl.selvatec.client.twitter;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import nl.selvatec.client.messaging.Message;
import nl.selvatec.client.messaging.MessageEventKey;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;

import twitter4j.ProfileImage;
import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;

public class TweetRetriever implements Runnable {

    @Override
    public void run() {
        Twitter twitter;
        try {
            Producer producer = new Producer();
            twitter = new TwitterFactory().getInstance();
            // The user is fetched once, and its profile image is used for every status in this
            // run.
            User user = twitter.showUser("AgroSense");
            // twitter4j 2.2.6 is compiled without generic signatures, so the list is raw.
            ResponseList timeline = twitter.getUserTimeline("AgroSense");
            for (Object item : timeline) {
                Status status = (Status) item;
                producer.sendTweet(status, user);
                System.out.println("@" + user.getScreenName() + " - " + status.getText());
            }
        } catch (TwitterException te) {
            System.out.println("Failed to delete status: " + te.getMessage());
        }
    }

    private class Producer extends BaseGuiEventProducer {

        public Producer() {
            super(MessageEventKey.class);
        }

        public void sendTweet(Status status, User user) {
            final Message m = new Message.Builder()
                    .setMessageText(status.getText())
                    .setTitle(status.getText().substring(0, Math.min(50, status.getText().length())))
                    .setDateReceived(status.getCreatedAt())
                    .setOrigin(status.getUser().getName())
                    .build();
            m.setTransientMessage(true);
            // getImage runs for every tweet, so each message costs one more profile-image request
            // and one image download.
            m.setImage(getImage(user));
            triggerEvent(new GuiEvent() {

                @Override
                public GuiEventKey getKey() {
                    return MessageEventKey.NEW_MESSAGE;
                }

                @Override
                public Object getContent() {
                    return m;
                }
            });
        }
    }

    /**
     * Asks for the MINI profile image and reads it from its URL. If ImageIO cannot decode it, the
     * bundled bird icon is used instead. On an I/O or API failure it returns null.
     */
    private Image getImage(User user) {
        ProfileImage.ImageSize imageSize = ProfileImage.MINI;
        try {
            Twitter twitter = new TwitterFactory().getInstance();
            ProfileImage image = twitter.getProfileImage(user.getScreenName(), imageSize);
            Image img = ImageIO.read(new URL(image.getURL()));
            if (img != null) {
                return img;
            } else {
                img = ImageUtilities.loadImage("nl/selvatec/client/twitter/twitter_newbird_blue.png");
                return img;
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        } catch (TwitterException te) {
            Exceptions.printStackTrace(te);
        }
        return null;
    }
}
