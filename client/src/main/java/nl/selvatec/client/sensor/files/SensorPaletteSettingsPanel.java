/*
 * Offers a Swing panel where the user picks one of eight sensor palettes from a combo box. The
 * choice is pushed to every SensorDataLayerProvider registered in the default Lookup. The listener
 * maps the selected index to a SensorPalette constant with a switch, so the order of the labels
 * and the order of the cases must stay aligned.
 */
package nl.selvatec.client.sensor.files;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.sensor.SensorDataLayerProvider;
import nl.selvatec.client.sensor.SensorPalette;

import org.openide.util.Lookup;

/**
 * This panel provides tools for chosing the palette used by the sensor layers in the geo viewer.
 *
 */
public class SensorPaletteSettingsPanel extends JPanel {

    private final JComboBox paletteBox = new JComboBox();
    
    public SensorPaletteSettingsPanel() {
        super();
        // With "wrap 2", the label and the combo box share one row.
        setLayout(new MigLayout("wrap 2"));
        
        // Palette color settings
        add(new JLabel("Kies een palette: "));
        // Each label's position is its index in the switch below, from case 0 to case 7, so
        // reordering or inserting labels changes which palette each one selects.
        paletteBox.setModel(new DefaultComboBoxModel(new String[]{"Pallet 0.1 -> 0.4", "Pallet 0.1 -> 0.6", 
            "Pallet 0.1 -> 0.8", "Pallet 0.2 -> 0.4", "Pallet 0.2 -> 0.6", "Pallet 0.2 -> 0.8", "Pallet 0.0 -> 1.0", "Pallet 150.0 -> 450.0"
        }));
        paletteBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // getSelectedIndex gives -1 when nothing is selected.
                int selected = paletteBox.getSelectedIndex();
                
                final Palette pallete;
                switch (selected) {
                    case 0:
                        pallete = SensorPalette.PALLET01_04;
                        break;
                    case 1:
                        pallete = SensorPalette.PALLET01_06;
                        break;
                    case 2:
                        pallete = SensorPalette.PALLET01_08;
                        break;
                    case 3:
                        pallete = SensorPalette.PALLET02_04;
                        break;
                    case 4:
                        pallete = SensorPalette.PALLET02_06;
                        break;
                    case 5:
                        pallete = SensorPalette.PALLET02_08;
                        break;
                    case 6:
                        pallete = SensorPalette.PALLET00_10;
                        break;
                    case 7:
                        pallete = SensorPalette.PALLET100_500;
                        break;
                    // Covers -1 and any index past 7, such as a ninth label added without a case,
                    // by falling back to PALLET01_04.
                    default:
                        pallete = SensorPalette.PALLET01_04;
                }

                // The providers are looked up anew on each selection, and each one gets the same
                // palette; with none registered, nothing changes.
                for (SensorDataLayerProvider layerProvider : Lookup.getDefault().lookupAll(SensorDataLayerProvider.class)) {
                    layerProvider.changePalette(pallete);
                }
            }
        });
        add(paletteBox);
    }
}
