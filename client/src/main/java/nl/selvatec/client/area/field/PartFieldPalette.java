package nl.selvatec.client.area.field;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.StatePalette;
import nl.selvatec.client.model.PartField;
import nl.selvatec.client.model.Race;

import org.netbeans.api.visual.model.ObjectState;

/**
 * Selection and hover colours take priority over the per-race colour supplied by the layer object.
 */
public class PartFieldPalette extends StatePalette {

    private final Color colorSelected = Color.RED;
    private final Color colorHoovered = Color.BLUE;
    private static final String OBJECT_NAME = "partField";
    private static HashMap<Race, Color> raceColorMap;
    private static ArrayList<Color> availableColors = new ArrayList<Color>();

    /**
     * The fixed colours go into a static list shared by all palettes, so every new palette appends
     * another nine entries, duplicates included.
     */
    public PartFieldPalette() {
        availableColors.add(Color.YELLOW);
        availableColors.add(Color.RED);
        availableColors.add(Color.BLUE);
        availableColors.add(Color.GREEN);
        availableColors.add(Color.ORANGE);
        availableColors.add(Color.PINK);
        availableColors.add(Color.GRAY);
        availableColors.add(Color.CYAN);
        availableColors.add(Color.MAGENTA);
    }

    public Color getColorForState(ObjectState state, LayerObject layerObject) {

        Color returnColor = null;

        if (state.isSelected()) {
            returnColor = this.colorSelected;
        } else if (state.isHovered() || state.isObjectHovered()) {
            returnColor = this.colorHoovered;
        } else {
            returnColor = layerObject.getObjectColor();
        }

        return returnColor;
    }

    public String getSensorName() {
        return OBJECT_NAME;
    }

    public Class forClass() {
        return PartField.class;
    }

    public List getPaletteOptions() {
        return Collections.EMPTY_LIST;
    }

    /**
     * The first request for a race takes the head of the shared list and keeps it for that race;
     * later requests for the same race return the stored colour. Once the list is empty, a random
     * colour is used and is stored for that race.
     */
    public static Color getColorForRace(Race race) {
        Color returnColor;

        if (raceColorMap == null) {
            raceColorMap = new HashMap<Race, Color>();
        }

        // Check if race is in the map and return the color
        if (raceColorMap.containsKey(race)) {
            returnColor = raceColorMap.get(race);
            return returnColor;
        }

        if (!availableColors.isEmpty()) {
            returnColor = availableColors.get(0);
            // Removes by equality, so only the first matching entry goes; duplicate entries can
            // later give another race the same colour.
            availableColors.remove(returnColor);
            raceColorMap.put(race, returnColor);
            return returnColor;
        } else {
            returnColor = getRandomColor(race);
            raceColorMap.put(race, returnColor);
            return returnColor;
        }
    }

    private static class RandomColor {

        private static Random rand = new Random();

        public RandomColor() {
            rand = new Random();
        }

        public static Color randomColor() {
            return new Color(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
        }
    }

    /**
     * Retries recursively until the colour differs from every colour already mapped; the random
     * colour is not added to the map.
     */
    private static Color getRandomColor(Race race) {
        Color returnColor = RandomColor.randomColor();

        // Pick again when the color is already used by another race
        for (Race mapRace : raceColorMap.keySet()) {
            if (raceColorMap.get(mapRace).equals(returnColor)) {
                return getRandomColor(race);
            }
        }

        return returnColor;
    }
}
