package nl.selvatec.client.util;

import java.lang.reflect.Method;

/**
 * Finds the setter that an undoable edit of a bean calls to put a value back.
 */
public final class BeanSetters {

    private BeanSetters() {
    }

    /**
     * Returns the public one-argument setter of the property, e.g. "name" gives setName, whose
     * parameter accepts the value, so setVarieties(List) takes an ArrayList. A null value takes
     * the first setter of that name.
     *
     * @throws NoSuchMethodException when the type has no such setter.
     */
    public static Method find(Class<?> type, String property, Object value) throws NoSuchMethodException {
        // Only the first character is upper-cased, so "plantDate" gives "setPlantDate".
        String name = "set" + property.replaceFirst(property.substring(0, 1), property.substring(0, 1).toUpperCase());
        // getMethods includes inherited public methods in no set order, so among overloads that
        // all accept the value, any one may be returned.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && (value == null || method.getParameterTypes()[0].isInstance(value))) {
                return method;
            }
        }
        // The exception message is the setter name that was searched for.
        throw new NoSuchMethodException(name);
    }
}
