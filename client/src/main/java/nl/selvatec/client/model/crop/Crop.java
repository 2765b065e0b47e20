package nl.selvatec.client.model.crop;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import nl.selvatec.client.model.Persistable;

/**
 * A crop (genus) of the crop list, known by its key name, e.g. "solanum_tuberosum"; its texts are
 * found under the bundle key "crop.genus." + key name. The id is the one the crop list assigns.
 */
@Entity(name = "Crop")
@Table(name = "CROP")
public class Crop implements Serializable, Persistable {

    private static final long serialVersionUID = 1L;
    /**
     * Prefix used by getBundleKey. CropService.findCrop takes keys built the same way.
     */
    private static final String BUNDLE_KEY_START = "crop.genus.";
    /**
     * The id is not generated, so setId must be given the crop list's id before saving; otherwise
     * it stays 0.
     */
    @Id
    @Column(name = "ID")
    private long id;
    @Column(name = "KEYNAME")
    private String keyName;
    @Column(name = "NAME_")
    private String name;
    @Column(name = "GOVERNMENTALID")
    private long governmentalId;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getGovernmentalId() {
        return governmentalId;
    }

    /**
     * Stays 0 when it is never set.
     */
    public void setGovernmentalId(long governmentalId) {
        this.governmentalId = governmentalId;
    }

    /**
     * The key that names this crop in bundles and in the CLM crop list, e.g.
     * "crop.genus.solanum_tuberosum".
     */
    public String getBundleKey() {
        // A null keyName gives "crop.genus.null", because Java turns null into "null" when
        // concatenating.
        return BUNDLE_KEY_START + keyName;
    }
}
