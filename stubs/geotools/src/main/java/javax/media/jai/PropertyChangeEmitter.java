/*
 * Stand-in for javax.media.jai.PropertyChangeEmitter of Java Advanced Imaging (JAI 1.1), which is not on
 * Maven Central: the interface of an object that fires bound property changes, with the four listener
 * methods of the original.
 */
package javax.media.jai;

import java.beans.PropertyChangeListener;

public interface PropertyChangeEmitter {

    void addPropertyChangeListener(PropertyChangeListener listener);

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
