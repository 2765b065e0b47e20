package nl.selvatec.client.crop;

import java.util.List;
import java.util.Locale;

import org.openide.util.Lookup;

/**
 * Provides crops and classifications.
 *
 *
 */
public interface CropListProvider {

    /**
     * Locates a crop list provider for a module.
     *
     */
    static final class Locator {

        private Locator() {
            //do not instantiate
        }

        private static String guessModuleName() {
            return getModuleNameFromLocale(Locale.getDefault());
        }

        private static String getModuleNameFromLocale(Locale locale) {
            // Only the country part of the locale counts, lowercased: a locale for the Netherlands
            // gives "crop-nl". A locale without a country gives "crop-".
            return "crop-" + locale.getCountry().toLowerCase();
        }

        /**
         * Tries to find provider for the current locale. If not found, any
         * other provider is returned.
         *
         * @return crop list provider.
         * @throws NoProviderFoundException only if no provider found-at-all.
         */
        public static CropListProvider findProvider() {
            return findProvider(guessModuleName());
        }

        public static CropListProvider findProvider(Locale locale) {
            return findProvider(getModuleNameFromLocale(locale));
        }

        /**
         * Throws NoProviderFoundException only when no provider is registered at all.
         */
        public static CropListProvider findProvider(String moduleName) {
            // Exact match on the module name wins; the lookup order decides which one if several
            // providers report the same name.
            for (CropListProvider provider : Lookup.getDefault().lookupAll(CropListProvider.class)) {
                if (moduleName.equals(provider.getModuleName())) {
                    return provider;
                }
            }
            // No name match: fall back to whatever provider the default lookup returns first, so a
            // provider for another country may be used.
            CropListProvider provider = Lookup.getDefault().lookup(CropListProvider.class);
            if (provider == null) {
                throw new NoProviderFoundException("Unable to find cropListProvider for module " + moduleName);
            }
            return provider;
        }
    }

    /**
     * Unique module-name, like "crop-nl".
     *
     * @return the module-name.
     */
    String getModuleName();

    /**
     * Gets the crop for a key.
     *
     * @param cropKey the key of the crop.
     * @return crop for the key, or null if not found.
     */
    Crop getCropForKey(String cropKey);

    /**
     * Gets all crops.
     *
     * @return list, or empty if none found.
     */
    List<Crop> getCrops();

    /**
     * Gets all classifications.
     *
     * @return list.
     */
    List<Classification> getClassifications();

}
