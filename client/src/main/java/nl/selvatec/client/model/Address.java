/*
 * Holds the parts of an address as bean properties, with a PROP_ constant naming each property in
 * its change events. Every setter saves the old value, stores the new one and then fires through
 * the Bean's property change support, so listeners get both values. PropertyChangeSupport skips
 * the event when old and new are equal and not null. Setting the same city twice therefore
 * notifies once, while setting null over null still fires.
 */
package nl.selvatec.client.model;

/**
 * A postal address; every setter fires a property change under the property's name.
 */
public class Address extends Bean {

    private static final long serialVersionUID = 1L;
    public static final String PROP_STREET_NAME = "streetName";
    public static final String PROP_HOUSE_NUMBER = "houseNumber";
    public static final String PROP_ADDITION = "addition";
    public static final String PROP_POSTAL_CODE = "postalCode";
    public static final String PROP_CITY = "city";
    public static final String PROP_COUNTRY = "country";
    private String streetName;
    /**
     * Integer rather than int, so an unknown house number is null instead of 0.
     */
    private Integer houseNumber;
    private String addition;
    private String postalCode;
    private String city;
    private Country country;

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        // The old value is read before the assignment, so the event carries both values.
        String old = this.streetName;
        this.streetName = streetName;
        // Goes through getPropertyChangeSupport and not the field, because the field is transient
        // and that getter recreates it after deserialization.
        getPropertyChangeSupport().firePropertyChange(PROP_STREET_NAME, old, streetName);
    }

    public Integer getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(Integer houseNumber) {
        Integer old = this.houseNumber;
        this.houseNumber = houseNumber;
        // Integer values compare by equals, so calling setHouseNumber(12) when the number is
        // already 12 fires no event.
        getPropertyChangeSupport().firePropertyChange(PROP_HOUSE_NUMBER, old, houseNumber);
    }

    /**
     * The addition to the house number, e.g. "a" in 12a.
     */
    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        String old = this.addition;
        this.addition = addition;
        getPropertyChangeSupport().firePropertyChange(PROP_ADDITION, old, addition);
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        String old = this.postalCode;
        this.postalCode = postalCode;
        getPropertyChangeSupport().firePropertyChange(PROP_POSTAL_CODE, old, postalCode);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        String old = this.city;
        this.city = city;
        getPropertyChangeSupport().firePropertyChange(PROP_CITY, old, city);
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        Country old = this.country;
        this.country = country;
        getPropertyChangeSupport().firePropertyChange(PROP_COUNTRY, old, country);
    }
}
