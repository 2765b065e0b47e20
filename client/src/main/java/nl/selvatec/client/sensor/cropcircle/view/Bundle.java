/*
 * Resolves localized text for the Cropcircle metadata options page by looking up keys in this
 * package's resource bundle through NbBundle. Each static accessor returns one message string.
 */
package nl.selvatec.client.sensor.cropcircle.view;

import org.openide.util.NbBundle;

class Bundle {

    static String CropcircleMetadataPanel_fileFormatLabel_text() {
        return NbBundle.getMessage(Bundle.class, "CropcircleMetadataPanel.fileFormatLabel.text");
    }

    static String CropcircleMetadataPanel_fileFormatLabel_toolTipText() {
        return NbBundle.getMessage(Bundle.class, "CropcircleMetadataPanel.fileFormatLabel.toolTipText");
    }

    static String CropcircleMetadataPanel_sensorTypeLabel_text() {
        return NbBundle.getMessage(Bundle.class, "CropcircleMetadataPanel.sensorTypeLabel.text");
    }

    /**
     * These two keys use underscores, unlike the dotted panel keys, and match the '#'-prefixed
     * names in the controller's options registration annotation.
     */
    static String OptionsCategory_Name_Sensormetadata() {
        return NbBundle.getMessage(Bundle.class, "OptionsCategory_Name_Sensormetadata");
    }

    static String OptionsCategory_Keywords_Sensormetadata() {
        return NbBundle.getMessage(Bundle.class, "OptionsCategory_Keywords_Sensormetadata");
    }

    private void Bundle() {
    }
}
