package nl.selvatec.client.logging;

/**
 * Hands out the application loggers, one per class.
 */
public final class AppLogFactory {

    private AppLogFactory() {
    }

    /**
     * Each call builds a new AppLogger; nothing is cached here.
     */
    public static AppLogger getLogger(Class<?> loggerClass) {
        return new AppLogger(loggerClass);
    }
}
