package nl.selvatec.client.lib.hsqldb;

import org.openide.util.Lookup;

/**
 * Class loader for the JPA provider's entity proxies. Hibernate 5.6 builds its proxies with
 * ByteBuddy in the entity's own class loader and needs no special proxy loader, so this hands back
 * a loader that sees the module's classes: the platform's system class loader, or else the
 * thread's context loader.
 */
public final class JavaAssistHelper {

    private JavaAssistHelper() {
    }

    /**
     * When neither the lookup nor the thread supplies a loader, the loader of this class is used,
     * so a loader is still returned.
     */
    public static ClassLoader createJavaAssistClassLoader() {
        ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
        if (loader == null) {
            loader = Thread.currentThread().getContextClassLoader();
        }
        return loader != null ? loader : JavaAssistHelper.class.getClassLoader();
    }
}
