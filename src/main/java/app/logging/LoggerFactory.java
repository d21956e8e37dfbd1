package app.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Creates Logger2 instances by class name through reflection, using JulLogger unless
 * overrideClassName is set. The named class is loaded, built with its no-argument constructor and
 * initialized with the named ResourceBundle. Any load or construction failure becomes a
 * MissingResourceException from getLogger.
 */
public class LoggerFactory {

    private static final String factoryClassName = "wc.c";

    private static String overrideClassName = null;

    private static String defaultClassName = JulLogger.class.getName();

    public static Logger2 getLogger(String bundle, String prefix) {
        String loggerClassName = ((overrideClassName == null) ? defaultClassName : overrideClassName);

        // ResourceBundle.getBundle throws MissingResourceException if the bundle cannot be found,
        // before any class is loaded.
        Logger2 logger = instantiate(loggerClassName, ResourceBundle.getBundle(bundle), prefix, null);

        if (logger == null) {
            // The exception reports factoryClassName as its class name and prefix as its key.
            throw new MissingResourceException(
                    "Error locating the logging class",
                    factoryClassName, prefix
            );
        }
        return logger;
    }

    private static Logger2 instantiate(
            String clzName, ResourceBundle bundle, String loggerName, String prefix) {

        Logger2 logger = null;
        Class<?> clz;

        try {
            // A class that is absent or cannot be linked yields null, which getLogger turns into
            // its exception.
            clz = Class.forName(clzName);
        }
        catch (NoClassDefFoundError error) {
            return null;
        }
        catch (ClassNotFoundException ignore) {
            return null;
        }

        try {
            // A class without an accessible no-argument constructor yields null; a class that
            // loads but does not implement Logger2 throws ClassCastException out of getLogger
            // instead.
            logger = (Logger2) clz.newInstance();
        }
        catch (IllegalAccessException error) {
            return null;
        }
        catch (InstantiationException error) {
            return null;
        }
        catch (ExceptionInInitializerError error) {
            return null;
        }
        catch (SecurityException error) {
            return null;
        }

        // Initialization runs only after construction succeeds, so getLogger returns only
        // initialized loggers.
        logger.initialize(bundle, loggerName, prefix);

        return logger;
    }
}
