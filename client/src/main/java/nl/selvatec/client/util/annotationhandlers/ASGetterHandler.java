/*
 * Writes a public getter for one field into the generated source, returning the field under its
 * declared type as the type mirror prints it.
 */
package nl.selvatec.client.util.annotationhandlers;

import java.io.IOException;
import java.io.OutputStream;

import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

import nl.selvatec.client.util.annotations.ASGetter;

public class ASGetterHandler implements AnnotationHandler {

    @Override
    public boolean canHandle(Class annotationClass) {
        return ASGetter.class.isAssignableFrom(annotationClass);
    }

    @Override
    public void handle(OutputStream out, Element element) throws IOException {
        // For a field named area this yields the method name getArea, while the return line still
        // uses the raw field name.
        String name = AnnotationUtils.capitalize(element.getSimpleName().toString());
        TypeMirror type = element.asType();
        out.write("\n".getBytes());
        out.write(("    public " + type + " get" + name + "() {\n").getBytes());
        out.write(("        return " + element.getSimpleName() + ";\n").getBytes());
        out.write("    }\n".getBytes());
    }
}
