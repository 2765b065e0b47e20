package nl.selvatec.client.util;

import java.io.File;
import java.util.List;
import java.util.Locale;
import javax.swing.filechooser.FileFilter;

/**
 * Helpers for file choosers; extensions are given with their dot, e.g. ".csv".
 */
public final class FilePickerUtil {

    private FilePickerUtil() {
    }

    /**
     * Returns the extensions as a filter text, e.g. [".csv", ".txt"] gives "*.csv, *.txt".
     */
    public static String getFileFilterTypeString(List<String> extensions) {
        StringBuilder text = new StringBuilder();
        for (String extension : extensions) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append('*').append(extension.startsWith(".") ? extension : "." + extension);
        }
        return text.toString();
    }

    /**
     * Returns a filter that accepts directories and files with one of the extensions, ignoring case.
     */
    public static FileFilter createSwingFileFilter(final List<String> extensions, final String description) {
        return new FileFilter() {

            @Override
            public boolean accept(File file) {
                if (file.isDirectory()) {
                    return true;
                }
                String name = file.getName().toLowerCase(Locale.ROOT);
                for (String extension : extensions) {
                    String ext = extension.toLowerCase(Locale.ROOT);
                    if (name.endsWith(ext.startsWith(".") ? ext : "." + ext)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public String getDescription() {
                return description;
            }
        };
    }
}
