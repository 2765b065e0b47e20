/*
 * Registers a second tab for Greenseeker files, ordered after the structure table by its higher
 * position. Its behaviour comes from SensorDataVisualElement, which receives the same lookup.
 */
package nl.selvatec.client.sensor.greenseeker;

import nl.selvatec.client.sensor.SensorDataVisualElement;

import org.netbeans.core.spi.multiview.MultiViewElement;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MultiViewElement.Registration(displayName = "#LBL_Greenseeker_VISUAL", iconBase = GreenseekerDataObject.ICON_BASE,
        mimeType = GreenseekerDataObject.MIME_TYPE, persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "GreenseekerVisual", position = 2000)
public final class GreenseekerVisualElement extends SensorDataVisualElement{

    public GreenseekerVisualElement(Lookup lkp) {
        super(lkp);
    }
    
    /**
     * Returns a fixed name, the same whichever file is open.
     */
    @Override
    public String getName() {
        return "GreenseekerVisualElement";
    }
}
