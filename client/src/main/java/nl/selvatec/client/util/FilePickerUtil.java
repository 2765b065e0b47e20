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
     * Returns a filter that accepts directories and files with one of the extensions, ignoring case.
     */
    public static FileFilter createSwingFileFilter(final List<String> extensions, final String description) {
        return new FileFilter() {

            @Override
            public boolean accept(File file) {
                // Directories always pass, so the chooser can still browse into them.
                if (file.isDirectory()) {
                    return true;
                }
                // Locale.ROOT keeps lower-casing independent of the user's locale.
                String name = file.getName().toLowerCase(Locale.ROOT);
                for (String extension : extensions) {
                    String ext = extension.toLowerCase(Locale.ROOT);
                    // A missing dot is added, so "csv" and ".csv" both match "data.CSV" but not
                    // "datacsv".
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
