package nl.selvatec.eventbus;

/**
 * Identifies a kind of GUI event; usually implemented by an enum per module.
 */
public interface GuiEventKey {

    String getKey();
}
