/*
 * Writes, for one field marked as identifying, a Java fragment that returns false when that field
 * differs between this and a variable named other, so the surrounding generated equals method must
 * declare other. Primitive fields are compared with !=.
 */
package nl.selvatec.client.util.annotationhandlers;

import java.io.IOException;
import java.io.OutputStream;

import javax.lang.model.element.Element;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;

import nl.selvatec.client.util.annotations.ASIdentifying;

public class ASEqualsHandler implements AnnotationHandler {

    @Override
    public boolean canHandle(Class annotationClass) {
        return ASIdentifying.class.isAssignableFrom(annotationClass);
    }

    @Override
    public void handle(OutputStream out, Element element) throws IOException {
        String name = element.getSimpleName().toString();
        TypeMirror type = element.asType();
        TypeKind kind = type.getKind();

        if (kind.isPrimitive()) {
            out.write("\n".getBytes());
            out.write(("       if (this." + name + " != other." + name + ") {\n").getBytes());
            out.write("          return false;\n".getBytes());
            out.write("       }\n".getBytes());
        } else {
            out.write("\n".getBytes());
            // A reference field passes when both sides hold the same reference, including both
            // null; otherwise a null value on this side fails, and a non-null one defers to
            // equals.
            out.write(("       if (this." + name + " != other." + name + " && (this." + name + " == null || !this." + name + ".equals(other." + name + "))) {\n").getBytes());
            out.write("          return false;\n".getBytes());
            out.write("       }\n".getBytes());
        }
    }
}
