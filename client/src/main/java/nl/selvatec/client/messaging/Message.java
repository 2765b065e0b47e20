/*
 * JPA entity for one received message, stored in table MESSAGE and read back through the named
 * query below; the nested Builder fills the text and status fields of a fresh instance. An image
 * is kept in three forms: the stored bytes in imageData and the unstored Image and ImageIcon made
 * from them, and setImage and setImageData each update all three. equals and hashCode use the same
 * fields, which leave out imageData and imageIcon.
 */
package nl.selvatec.client.messaging;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.swing.ImageIcon;

import nl.selvatec.client.model.Bean;
import nl.selvatec.client.model.Persistable;

import org.openide.util.Exceptions;

/**
 * The query has no ORDER BY, so messages come back in whatever order the database returns them.
 */
@NamedQueries({
    @NamedQuery(name = Message.Q_FIND_ALL_MESSAGES, query = "select m from Message m")
})
@Entity
@Table(name = "MESSAGE")
public class Message extends Bean implements Persistable, Serializable {

    public static final String Q_FIND_ALL_MESSAGES = "findAllMessages";
    // Generated by the database, so it stays 0 until the entity is persisted;
    // MessageInbox.updateMessage rejects a message whose id is still 0.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;
    @Column(name = "ORIGIN")
    private String origin;
    @Column(name = "TITLE")
    private String title;
    @Column(name = "MESSAGETEXT", length = 10000)
    private String messageText;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATE_RECEIVED")
    private Date dateReceived;
    @Column(name = "IS_READ")
    private boolean read;
    // Not a column, so a message loaded from the database has the default false; MessageInbox
    // persists a message only when this is false.
    @Transient
    private boolean transientMessage;
    @Transient
    private Image image;
    // Lazily fetched LOB holding the encoded image; image and imageIcon are built from it and are
    // not stored.
    @Basic(fetch = FetchType.LAZY)
    @Lob
    protected byte[] imageData;
    @Transient
    private ImageIcon imageIcon;

    public long getId() {
        return id;
    }

    public Date getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(final Date dateReceived) {
        this.dateReceived = dateReceived;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(final String origin) {
        this.origin = origin;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(final boolean read) {
        this.read = read;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(final String messageText) {
        this.messageText = messageText;
    }

    public String getTitle() {
        return title;
    }

    public Image getImage() {
        return image;
    }

    // Copies the array so later changes by the caller do not reach the entity, then decodes the
    // copy with ImageIO into image. A decode IOException is only logged, and the icon is built
    // afterwards in either case. A null array fails at imageData.length.
    protected void setImageData(byte[] imageData) {
        this.imageData = Arrays.copyOf(imageData, imageData.length);
        ByteArrayInputStream bais = new ByteArrayInputStream(this.imageData);
        try {
            image = ImageIO.read(bais);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        imageIcon = new ImageIcon(image);
    }

    // Keeps the given Image as it is, but stores it as PNG bytes. It is first redrawn onto a
    // TYPE_INT_RGB BufferedImage of the same size, so the stored bytes have no alpha channel and
    // transparent areas come out black.
    public void setImage(Image image) {
        assert image != null;
        this.image = image;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The copy is needed because ImageIO.write takes a RenderedImage, and an arbitrary
            // Image need not be one.
            BufferedImage bi = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = bi.createGraphics();
            g2.drawImage(image, 0, 0, null);
            ImageIO.write(bi, "png", bos);
            this.imageData = bos.toByteArray();
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        imageIcon = new ImageIcon(image);
    }

    public boolean isTransientMessage() {
        return transientMessage;
    }

    public void setTransientMessage(boolean transientMessage) {
        this.transientMessage = transientMessage;
    }

    // Requires the exact same class, so a subclass instance never matches. The other eight fields
    // are then compared with null-safe checks, id among them, so an unsaved copy with id 0 never
    // equals a stored message with the same text.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Message other = (Message) obj;
        if (this.id != other.id) {
            return false;
        }
        if ((this.origin == null) ? (other.origin != null) : !this.origin.equals(other.origin)) {
            return false;
        }
        if ((this.title == null) ? (other.title != null) : !this.title.equals(other.title)) {
            return false;
        }
        if ((this.messageText == null) ? (other.messageText != null) : !this.messageText.equals(other.messageText)) {
            return false;
        }
        if (this.dateReceived != other.dateReceived && (this.dateReceived == null || !this.dateReceived.equals(other.dateReceived))) {
            return false;
        }
        if (this.read != other.read) {
            return false;
        }
        if (this.transientMessage != other.transientMessage) {
            return false;
        }
        if (this.image != other.image && (this.image == null || !this.image.equals(other.image))) {
            return false;
        }
        return true;
    }

    // Mixes the same eight fields as equals with multiplier 37. The id step folds the long into 32
    // bits: id 5 adds 5, while id 2^32 gives 2^32 ^ 1, which casts to 1. The hash changes when
    // setRead or persisting alters read or id.
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + (int) (this.id ^ (this.id >>> 32));
        hash = 37 * hash + (this.origin != null ? this.origin.hashCode() : 0);
        hash = 37 * hash + (this.title != null ? this.title.hashCode() : 0);
        hash = 37 * hash + (this.messageText != null ? this.messageText.hashCode() : 0);
        hash = 37 * hash + (this.dateReceived != null ? this.dateReceived.hashCode() : 0);
        hash = 37 * hash + (this.read ? 1 : 0);
        hash = 37 * hash + (this.transientMessage ? 1 : 0);
        hash = 37 * hash + (this.image != null ? this.image.hashCode() : 0);
        return hash;
    }

    public ImageIcon getImageIcon() {
        return imageIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Wraps one Message created with the builder. Each setter writes straight into it, and build
    // returns that same instance each time. Image, id and transientMessage are not set here.
    public static class Builder {

        private Message message = new Message();

        public Builder setOrigin(String origin) {
            message.setOrigin(origin);
            return this;
        }

        public Builder setDateReceived(Date dateReceived) {
            message.setDateReceived(dateReceived);
            return this;
        }

        public Builder setTitle(String title) {
            message.setTitle(title);
            return this;
        }

        public Builder setMessageText(String messageText) {
            message.setMessageText(messageText);
            return this;
        }

        public Builder setRead(boolean isRead) {
            message.setRead(isRead);
            return this;
        }

        public Message build() {
            return message;
        }
    }
}
