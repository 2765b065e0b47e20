/*
 * Holds one value of a machine property together with its definition, and exposes it to the
 * NetBeans property sheet as a Node.Property. The returned property reads and writes this object's
 * value directly, so edits in the sheet change it here. Its name and value type come from the
 * definition, and when the definition lists possible values the editor offers them as a drop-down
 * of their text forms.
 */
package nl.selvatec.client.fleet.model;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.openide.nodes.Node;

public class MachineProperty<T> implements Serializable {

    private T value;
    private final MachinePropertyDefinition machinePropertyDefinition;

    public MachineProperty(T value, MachinePropertyDefinition machinePropertyDefinition) {
        this.value = value;
        this.machinePropertyDefinition = machinePropertyDefinition;
    }

    public T getValue() {
        return this.value;
    }

    public final void setValue(T val) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        this.value = val;
    }

    public MachinePropertyDefinition getMachinePropertyDefinition() {
        return machinePropertyDefinition;
    }

    /**
     * A new anonymous property is built on each call, but all of them share this object's value.
     */
    public Node.Property<T> getProperty() {

        return new Node.Property<T>(machinePropertyDefinition.getValueType()) {

            @Override
            public boolean canRead() {
                return true;
            }

            @Override
            public T getValue() throws IllegalAccessException, InvocationTargetException {
                return MachineProperty.this.value;
            }

            @Override
            public boolean canWrite() {
                return true;
            }

            @Override
            public void setValue(T val) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
                MachineProperty.this.value = val;
            }

            @Override
            public String getName() {
                return MachineProperty.this.machinePropertyDefinition.getName();
            }

            @Override
            public PropertyEditor getPropertyEditor() {
                // A null or empty array falls back to the default editor, giving free text input.
                final Object[] possibleValues = machinePropertyDefinition.getPossibleValues();
                if (possibleValues!=null&&possibleValues.length!=0) {
                    return new PropertyEditorSupport(){

                        @Override
                        public String[] getTags() {
                            String[] tags = new String[possibleValues.length];
                            for (int i = 0; i < possibleValues.length; i++) {
                                tags[i] = possibleValues[i].toString();
                            }
                            return tags;
                        }

                        @Override
                        public void setAsText(String text) throws IllegalArgumentException {
                            // Text is matched against each value's toString and the actual object
                            // is stored; if two values share the same text the first wins, e.g.
                            // picking "HIGH" from an enum's tags stores the HIGH constant.
                            for (Object possibleValue : possibleValues) {
                                if (possibleValue.toString().equals(text)) {
                                    setValue(possibleValue);
                                    return;
                                }
                            }
                            // With no match, PropertyEditorSupport accepts the text only if the
                            // current value is a String, and otherwise throws
                            // IllegalArgumentException.
                            super.setAsText(text);
                        }
                        
                    };
                }else {
                    return super.getPropertyEditor();
                }
            }
            
            
        };
    }
}
