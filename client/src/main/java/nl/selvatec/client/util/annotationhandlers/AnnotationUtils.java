/*
 * Helpers shared by the handlers that write generated source. One writes a fixed license header
 * comment to the output, and the other upper-cases the first character of a name.
 */
package nl.selvatec.client.util.annotationhandlers;

import java.io.IOException;
import java.io.OutputStream;

public class AnnotationUtils {

    public static void writeLicense(OutputStream out) throws IOException {
        // Each line is encoded with the platform default charset used by getBytes. The header ends
        // with a blank line so that the source written after it starts on its own line.
        out.write("/**\n".getBytes());
        out.write("* Copyright (C) 2010 Example Corp <info@examplecorp.example>\n".getBytes());
        out.write("*\n".getBytes());
        out.write("* Licensed under the Eclipse Public License - v 1.0 (the \"License\");\n".getBytes());
        out.write("* you may not use this file except in compliance with the License.\n".getBytes());
        out.write("* You may obtain a copy of the License at\n".getBytes());
        out.write("*\n".getBytes());
        out.write("*         http://www.eclipse.org/legal/epl-v10.html\n".getBytes());
        out.write("*\n".getBytes());
        out.write("* Unless required by applicable law or agreed to in writing, software\n".getBytes());
        out.write("* distributed under the License is distributed on an \"AS IS\" BASIS,\n".getBytes());
        out.write("* WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\n".getBytes());
        out.write("* See the License for the specific language governing permissions and\n".getBytes());
        out.write("* limitations under the License.\n".getBytes());
        out.write("*/\n".getBytes());
        out.write("\n".getBytes());
    }

    public static String capitalize(String name) {
        // Only the first character changes, so myField becomes MyField. An empty name makes c[0]
        // throw ArrayIndexOutOfBoundsException.
        char[] c = name.toCharArray();
        c[0] = Character.toUpperCase(c[0]);
        return new String(c);
    }

}
