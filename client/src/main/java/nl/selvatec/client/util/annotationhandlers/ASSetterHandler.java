/*
 * Writes a public setter for one field that stores the new value and fires a property change named
 * after the field, so the generated class must provide getPropertyChangeSupport().
 */
package nl.selvatec.client.util.annotationhandlers;

import java.io.IOException;
import java.io.OutputStream;

import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

import nl.selvatec.client.util.annotations.ASSetter;

public class ASSetterHandler implements AnnotationHandler {

    @Override
    public boolean canHandle(Class annotationClass) {
        return ASSetter.class.isAssignableFrom(annotationClass);
    }

    @Override
    public void handle(OutputStream out, Element element) throws IOException {

        String name = AnnotationUtils.capitalize(element.getSimpleName().toString());
        TypeMirror type = element.asType();
        out.write("\n".getBytes());
        out.write(("    public void set" + name + "(" + type + " value) {\n").getBytes());
        // The old value is read before the assignment so that the change event carries both the
        // previous value and the new one.
        out.write(("        " + type + " old = this." + element.getSimpleName() + ";\n").getBytes());
        out.write(("        this." + element.getSimpleName() + " = value;\n").getBytes());
        out.write(("        getPropertyChangeSupport().firePropertyChange(\"" + element.getSimpleName() + "\", old, value);\n").getBytes());
        out.write("    }\n".getBytes());
    }
}
