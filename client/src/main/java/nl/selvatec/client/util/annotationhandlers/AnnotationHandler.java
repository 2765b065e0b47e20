/*
 * canHandle selects the annotations a writer accepts, and handle writes source for one annotated
 * element.
 */
package nl.selvatec.client.util.annotationhandlers;

import java.io.IOException;
import java.io.OutputStream;

import javax.lang.model.element.Element;

public interface AnnotationHandler {
    boolean canHandle(Class annotationClass);
    void handle(OutputStream out, Element element) throws IOException;
}
