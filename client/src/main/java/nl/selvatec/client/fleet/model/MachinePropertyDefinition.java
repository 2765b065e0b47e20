/*
 * Describes a machine property by name, value class and default value, with an optional set of
 * allowed values that MachineProperty turns into a drop-down.
 */
package nl.selvatec.client.fleet.model;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public class MachinePropertyDefinition<T> implements Serializable {

    private Class<T> valueType;
    private String name;
    private T value;
    /**
     * Stays null until setPossibleValues is called; MachineProperty treats null or empty as
     * unrestricted.
     */
    private T[] possibleValues;

    public MachinePropertyDefinition(Class<T> valueType, String name, T defaultValue) {
        this.valueType = valueType;
        this.name = name;
        this.value = defaultValue;
    }

    public T getDefaultValue() throws IllegalAccessException, InvocationTargetException {
        return value;
    }

    public Class<T> getValueType() {
        return valueType;
    }

    public void setPossibleValues(T[] values) {
        this.possibleValues = values;
    }

    public T[] getPossibleValues() {
        return possibleValues;
    }

    public String getName() {
        return name;
    }
}
