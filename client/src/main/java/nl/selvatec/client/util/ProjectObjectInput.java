package nl.selvatec.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

/**
 * Reads the serialized objects of a project folder's files. Only the classes that the program
 * writes there are made: its own, the JDK's and JTS geometries; any other class in a file is
 * refused before it is created.
 */
public final class ProjectObjectInput {

    private static final ObjectInputFilter PROJECT_CLASSES = ObjectInputFilter.Config.createFilter(
            "nl.selvatec.**;java.**;com.vividsolutions.jts.**;!*");

    private ProjectObjectInput() {
    }

    public static ObjectInputStream open(InputStream inputStream) throws IOException {
        ObjectInputStream ois = new ObjectInputStream(inputStream);
        ois.setObjectInputFilter(PROJECT_CLASSES);
        return ois;
    }
}
