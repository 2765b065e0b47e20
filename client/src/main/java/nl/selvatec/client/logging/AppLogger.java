package nl.selvatec.client.logging;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.openide.util.NbBundle;

/**
 * Logger over java.util.logging. A message that is a key of the Bundle of the logger class's
 * package is replaced by its text first; arguments fill the message as MessageFormat patterns.
 */
public class AppLogger {

    private final Class<?> loggerClass;
    private final Logger logger;

    AppLogger(Class<?> loggerClass) {
        this.loggerClass = loggerClass;
        // The java.util.logging logger is named after the class's fully qualified name, so its
        // level follows the configuration for that name.
        this.logger = Logger.getLogger(loggerClass.getName());
    }

    public void info(String message, Object... args) {
        log(Level.INFO, message, args);
    }

    public void warning(String message, Object... args) {
        log(Level.WARNING, message, args);
    }

    public void error(String message, Object... args) {
        log(Level.SEVERE, message, args);
    }

    public void error(String message, Throwable thrown) {
        // The level is checked first, so the bundle lookup is skipped when SEVERE is off.
        if (logger.isLoggable(Level.SEVERE)) {
            logger.log(Level.SEVERE, resolve(message), thrown);
        }
    }

    /**
     * Logs the stack trace of a throwable at the finest detail level.
     */
    public void trace(Throwable thrown) {
        // The message is the throwable's toString and is not looked up as a bundle key.
        logger.log(Level.FINE, thrown.toString(), thrown);
    }

    public void entering(String sourceClass, String sourceMethod) {
        logger.entering(sourceClass, sourceMethod);
    }

    public void log(Level level, String message, Object... args) {
        if (logger.isLoggable(level)) {
            String text = resolve(message);
            // Without arguments the text is logged as is, so quotes and braces in it are not read
            // as MessageFormat syntax.
            if (args != null && args.length > 0) {
                text = MessageFormat.format(text, args);
            }
            logger.log(level, text);
        }
    }

    private String resolve(String message) {
        if (message == null) {
            return null;
        }
        try {
            // The Bundle comes from the logger's class, not from the code that calls the logger.
            ResourceBundle bundle = NbBundle.getBundle(loggerClass);
            if (bundle.containsKey(message)) {
                return bundle.getString(message);
            }
        } catch (MissingResourceException ex) {
            // no Bundle in the package: the message is the literal text
        }
        return message;
    }
}
