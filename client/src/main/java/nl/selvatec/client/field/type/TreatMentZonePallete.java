/*
 * Maps a treatment-zone value to one of ten base colours in bands 21 wide, from dark blue below 21
 * up to pinkish red for 189 through 210 inclusive. A null value, a value above 210 or NaN, which
 * fails every comparison, keeps the black given to the super constructor. Negative values fall in
 * the first band.
 */
package nl.selvatec.client.field.type;

import java.awt.Color;

import nl.selvatec.client.geoviewer.BasePalette;

public class TreatMentZonePallete extends BasePalette<Integer> {

    public TreatMentZonePallete(Double value) {
        super(Color.BLACK);
        if (value != null) {
            // The first test that passes wins. For example, 50 fails the tests against 21 and 42
            // and passes the one against 63, so it gets light blue (153, 153, 255).
            if (value < 21) {
                setBaseColor(new Color(0, 0, 102)); // darkblue
            } else if (value < 42) {
                setBaseColor(new Color(102, 102, 204)); // blue
            } else if (value < 63) {
                setBaseColor(new Color(153, 153, 255)); // lightblue     
            } else if (value < 84) {
                setBaseColor(new Color(65, 233, 29)); //lightgreen  
            } else if (value < 105) {
                setBaseColor(new Color(51, 204, 102)); // green  
            } else if (value < 126) {
                setBaseColor(new Color(233, 255, 129)); // lightyellow 
            } else if (value < 147) {
                setBaseColor(new Color(255, 255, 0)); //  yellow  
            } else if (value < 168) {
                setBaseColor(new Color(252, 84, 5)); // orange
            } else if (value < 189) {
                setBaseColor(new Color(255, 0, 0));//red
            } else if (value <= 210) {
                setBaseColor(new Color(255, 0, 110));// pinkish red
            }
        }
    }
}
