/*
 * Window that shows one message, titled with its formatted received date and title, with the
 * property panel above the content panel. Construction packs, centres and shows the window, then
 * fires MESSAGE_READ and sets the read flag, so opening the frame counts as reading. MessageInbox
 * answers that event by removing the message's notifier.
 */
package nl.selvatec.client.messaging.inbox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;

import javax.swing.JFrame;

import nl.selvatec.client.messaging.Message;
import nl.selvatec.client.messaging.MessageEvent;
import nl.selvatec.client.messaging.MessageEventKey;
import nl.selvatec.client.messaging.MessageEventProducer;
import nl.selvatec.client.messaging.MessageModule;

import org.openide.util.NbBundle;

public class MessageDisplayFrame extends JFrame {

    public MessageDisplayFrame(Message message) {
        StringBuilder titleSb = new StringBuilder();
        // The date pattern comes from the module's resource bundle; the received date must not be
        // null here.
        titleSb.append(new SimpleDateFormat(NbBundle.getMessage(MessageModule.class, "messaging.message.datereceived.format")).format(message.getDateReceived()));
        titleSb.append(" - ");
        titleSb.append(message.getTitle());
        setTitle(titleSb.toString());
        setResizable(true);
        setPreferredSize(new Dimension(600, 400));
        setLayout(new BorderLayout());
        add(new MessageDisplayPropertyPanel(message), BorderLayout.NORTH);
        add(new MessageDisplayContentPanel(message, NbBundle.getMessage(MessageModule.class, "messaging.messagepopup.label.content.text") + ":"), BorderLayout.CENTER);
        pack();

        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        // Centres the frame using the size from pack: on a 1920x1080 screen, a 600x400 frame lands
        // at 660,340.
        setLocation((int) (d.getWidth() - this.getWidth()) / 2, (int) (d.getHeight() - this.getHeight()) / 2);
        setVisible(true);
        // The event is fired before read is set, so listeners still see the message as unread. The
        // flag is only changed in memory here.
        new MessageEventProducer().triggerEvent(new MessageEvent(message, MessageEventKey.MESSAGE_READ));
        message.setRead(true);
    }
}
