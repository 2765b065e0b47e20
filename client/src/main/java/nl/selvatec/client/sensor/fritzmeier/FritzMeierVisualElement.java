/*
 * Adds a visual tab for text/csv-fritzmeier files at position 2000, after the text editor tab at
 * 1000. All behaviour comes from SensorDataVisualElement, and the window is never persisted.
 */
package nl.selvatec.client.sensor.fritzmeier;

import nl.selvatec.client.sensor.SensorDataVisualElement;

import org.netbeans.core.spi.multiview.MultiViewElement;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

@MultiViewElement.Registration(displayName = "#LBL_FritzMeier_VISUAL", iconBase = FritzmeierDataObject.ICON_BASE,
        mimeType = FritzmeierDataObject.MIME_TYPE, persistenceType = TopComponent.PERSISTENCE_NEVER,
        preferredID = "FritzmeierVisual", position = 2000)
public class FritzMeierVisualElement extends SensorDataVisualElement{


        public FritzMeierVisualElement(Lookup lkp) {
        super(lkp);
    }

    @Override
    public String getName() {
        // A fixed name, the same for every file opened.
        return "FritzMeierVisualElement";
    }

}
