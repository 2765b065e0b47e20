package nl.selvatec.client.util;

import java.io.File;

/**
 * File name helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Returns the source path of a qualified class name, e.g. a.b.C gives a/b/C.java.
     */
    public static String getPath(String qualifiedName) {
        // Uses the platform separator, so on Windows a.b.C gives a\b\C.java.
        return qualifiedName.replace('.', File.separatorChar) + ".java";
    }
}
