/*
 * Builds an in-memory catalogue of crops and their races from the keys of a localized resource
 * bundle when the service is constructed. Keys with the genus prefix set a property on the crop
 * named by the segment after the prefix. Keys with the race prefix create a race named by the last
 * segment and link it to the crop named by the first segment. Lookup and creation both derive
 * these key names with the same parsing and compare them against the two lists.
 */
package nl.selvatec.client.crop;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import nl.selvatec.client.model.Race;
import nl.selvatec.client.model.crop.Crop;

import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = nl.selvatec.client.model.crop.CropService.class)
public class CropService implements nl.selvatec.client.model.crop.CropService {

    private static final String GENUS_KEYSTART = "crop.genus.";
    private static final String RACE_KEYSTART = "crop.race.";
    private static final String BUNDLE = "nl.selvatec.client.crop.Bundle";
    private final List<Crop> crops = new ArrayList<>();
    private final List<Race> races = new ArrayList<>();
    private ResourceBundle bundle;

    public CropService() {
        // The bundle must be assigned before init runs, because init reads its keys.
        bundle = NbBundle.getBundle(BUNDLE, Locale.getDefault());
        init();
    }

    public final void init() {

        Enumeration<String> bundleKeys = bundle.getKeys();
        while (bundleKeys.hasMoreElements()) {
            String key = bundleKeys.nextElement();
            // For example, "crop.genus.solanum_tuberosum.name" yields crop key name
            // "solanum_tuberosum" and property "name".
            if (key.startsWith(GENUS_KEYSTART)) {
                Crop crop = getOrCreateCrop(key);
                setCropProperty(key, crop);
            } else if (key.startsWith(RACE_KEYSTART)) {
                Crop crop = getOrCreateCrop(key);
                // For example, "crop.race.solanum.bintje" links race "bintje" to crop "solanum".
                // The race takes this key's bundle value as its display name.
                Race race = getOrCreateRace(key, crop);
                race.setCrop(crop);
            }
        }
    }

    protected final Crop getOrCreateCrop(String key) {
        Crop crop = null;
        crop = getCropForKey(key);
        if (crop == null) {
            crop = new Crop();
            crop.setKeyName(getBundleCropName(key));
            if (crop != null) {
                crops.add(crop);
            }
        }
        return crop;
    }

    protected final Race getOrCreateRace(String key, Crop crop) {
        Race race = null;
        race = getRaceForKey(key);

        if (race == null) {
            race = new Race();
            race.setKeyName(getBundleRaceName(key));
            if (race != null) {
                race.setName(bundle.getString(key));
                races.add(race);
            }
        }
        return race;
    }

    protected String getBundleCropName(String key) {
        String strippedKey = "";
        if (key.startsWith(GENUS_KEYSTART)) {
            strippedKey = key.replace(GENUS_KEYSTART, "");
        } else if (key.startsWith(RACE_KEYSTART)) {
            strippedKey = key.replace(RACE_KEYSTART, "");
        }
        // With no dot after the prefix, the whole remainder is the crop name. A dot at position 0
        // also returns the whole remainder.
        int dotPos = strippedKey.indexOf('.');
        if (dotPos > 0) {
            return strippedKey.substring(0, dotPos);
        } else {
            return strippedKey;
        }
    }

    protected String getBundleRaceName(String key) {
        if (key.startsWith(RACE_KEYSTART)) {
            // Takes everything after the last dot, so races are matched by that segment alone,
            // whatever crop segment precedes it.
            int dotPos = (key.lastIndexOf('.')) + 1;
            if (dotPos > 0) {
                return key.substring(dotPos);
            }
        }
        return "";
    }

    protected void setCropProperty(String key, Crop crop) {

        String value = bundle.getString(key);
        StringBuilder toStrip = new StringBuilder();
        toStrip.append(GENUS_KEYSTART).append(crop.getKeyName()).append(".");
        // Lowercasing lets "Id" or "GovernmentalId" keys match.
        String property = key.replace(toStrip.toString(), "").toLowerCase();
        if (property.equals("name")) {
            crop.setName(value);
        } else if (property.equals("id")) {
            // Empty id values are skipped and leave the crop's id unset. A non-numeric value makes
            // Long.parseLong throw NumberFormatException, which stops init.
            if (value.length() > 0) {
                crop.setId(Long.parseLong(value));
            }
        } else if (property.equals("governmentalid")) {
            if (value.length() > 0) {
                crop.setGovernmentalId(Long.parseLong(value));
            }
        }
    }

    public Crop getCropForKey(String key) {
        String keyName = getBundleCropName(key);
        for (Crop crop : crops) {
            // This is a linear scan, so the first crop whose derived key name matches wins.
            if (crop.getKeyName().equals(keyName)) {
                return crop;
            }
        }
        return null;
    }

    /**
     * The crop of a bundle key such as "crop.genus.solanum_tuberosum".
     */
    @Override
    public Crop findCrop(String bundleKey) {
        return getCropForKey(bundleKey);
    }

    public Race getRaceForKey(String key) {
        String keyName = getBundleRaceName(key);
        for (Race race : races) {
            if (race.getKeyName().equals(keyName)) {
                return race;
            }
        }
        return null;
    }

    public List<Crop> getCrops() {
        // Returns the service's own list rather than a copy, so changes made by callers alter the
        // catalogue.
        return crops;
    }

    public List<Race> getRaces(Crop crop) {
        List<Race> raceSelection = new ArrayList<>();
        for (Race race: races) {
            // Races built by init always have a crop, since init sets one right after creating or
            // finding each race.
            if (race.getCrop().equals(crop)) {
                raceSelection.add(race);
            }
        }
        return  raceSelection;
    }
}
