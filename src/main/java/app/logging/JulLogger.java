/*
 * Carries out the Logger2 calls with java.util.logging. Each call maps an integer level from 1 to
 * 7 onto a Level, and if that level is loggable, looks the message up in a ResourceBundle and
 * formats it with MessageFormat. The result is prefixed and published as a LogRecord. initialize
 * must run before any logging call, because the logger and both bundles stay null until it does.
 */
package app.logging;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class JulLogger implements Logger2 {

    private Logger logger = null;
    private ResourceBundle bundle = null;
    private ResourceBundle defaultBundle = null;
    private String sourceName = null;
    private String prefix = null;
    private String loggerName = null;

    public JulLogger() {
    }

    /**
     * Treats the message as a bundle key and falls back to the key itself as the pattern; for
     * example, a missing key "Opened {0}" is still used as the pattern "Opened {0}".
     */
    private String localize(ResourceBundle resourceBundle, String text) {

        String output;

        try {
            output = resourceBundle.getString(text);
        }
        catch (MissingResourceException mre) {
            output = text;
        }
        return output;
    }

    private void emit(Level level,
                      String className,
                      String methodName,
                      String source,
                      ResourceBundle resourceBundle,
                      String msg,
                      Object[] parameters,
                      Throwable t) {

        String output;

        // Messages containing "=====" are logged verbatim, without lookup or formatting
        if (msg.contains("=====")) {
            output = msg;
        }
        else {
            // MessageFormat fills numbered placeholders, so the pattern "Opened {0}" with
            // parameters ["db"] yields "Opened db"; single quotes in the pattern are escape marks
            // for MessageFormat.
            output = MessageFormat.format(localize(resourceBundle, msg), parameters);
        }

        // The record text is prefix, colon, then message, for example "net: Opened db"; a null
        // prefix prints as "null".
        LogRecord rec = new LogRecord(level,
                prefix + ": " + output);

        rec.setSourceClassName(className);
        rec.setSourceMethodName(methodName);
        // The record carries the caller-supplied class and method names, not ones inferred from
        // the stack.
        rec.setLoggerName(loggerName);

        if (t != null) {
            rec.setThrown(t);
        }
        logger.log(rec);
    }

    @Override
    public void finer(String className, String methodName, String msg) {

        // Level 6 maps to FINER, using the default bundle and no parameters.
        logPrepared(6, className, methodName, msg, null, null);
    }

    @Override
    public void initialize(ResourceBundle resourceBundle,
                           String loggerName,
                           String prefix) {
        this.defaultBundle = bundle;
        this.prefix = prefix;
        this.loggerName = loggerName;
        // java.util.logging returns the same Logger for the same name, so loggers initialized with
        // one name share its handlers and level.
        logger = Logger.getLogger(loggerName);
        this.bundle = resourceBundle;
        // Both bundles end up as resourceBundle, so logLocalized and logPrepared look messages up in the same
        // bundle.
        this.defaultBundle = resourceBundle;
        // getString throws MissingResourceException if the bundle lacks key "0", which makes
        // initialize fail.
        this.sourceName = resourceBundle.getString("0");
    }

    @Override
    public void fineThrown(String className,
                    String methodName,
                    String msg,
                    Object[] parameters,
                    Throwable t) {

        // Level 5 maps to FINE, and the throwable is attached to the record.
        logPrepared(5, className, methodName, msg, parameters, t);
    }

    @Override
    public void fine(String className, String methodName, String msg) {

        logPrepared(5, className, methodName, msg, null, null);
    }

    @Override
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void severe(String className,
                String methodName,
                String msg,
                Object[] parameters) {

        // Level 1 maps to SEVERE and is looked up in bundle instead of defaultBundle.
        logLocalized(1, className, methodName, msg, parameters, null);
    }

    @Override
    public void fineWithArgs(String className,
                             String methodName,
                             String msg,
                             Object[] parameters) {

        logPrepared(5, className, methodName, msg, parameters, null);
    }

    @Override
    public boolean isLoggable(int level) {

        // The integer level is converted with toLevel before the question is put to the underlying
        // logger.
        return logger.isLoggable(toLevel(level));
    }

    @Override
    public void warning(String className,
                        String methodName,
                        String msg,
                        Object[] parameters,
                        Throwable t) {

        // Level 2 maps to WARNING, with an optional throwable.
        logLocalized(2, className, methodName, msg, parameters, t);
    }

    /**
     * 1 to 7 map to SEVERE, WARNING, INFO, CONFIG, FINE, FINER and FINEST; any other value gives
     * null.
     */
    private Level toLevel(int level) {
        Level lvl;

        switch (level) {
            case 1:
                lvl = Level.SEVERE;
                break;

            case 2:
                lvl = Level.WARNING;
                break;

            case 3:
                lvl = Level.INFO;
                break;

            case 4:
                lvl = Level.CONFIG;
                break;

            case 5:
                lvl = Level.FINE;
                break;

            case 6:
                lvl = Level.FINER;
                break;

            case 7:
                lvl = Level.FINEST;
                break;

            default:
                lvl = null;
                break;
        }
        return lvl;
    }

    public void logLocalized(int level,
                          String className,
                          String methodName,
                          String msg,
                          Object[] params,
                          Throwable t) {

        Level lvl = toLevel(level);

        // The loggability check comes before emit, so no lookup or formatting is done for a
        // disabled level.
        if (logger.isLoggable(lvl)) {
            emit(lvl, className, methodName, sourceName, bundle, msg, params, t);
        }
    }

    public void logPrepared(int level,
                            String className,
                            String methodName,
                            String msg,
                            Object[] params,
                            Throwable t) {
        Level lvl = toLevel(level);
        if (logger.isLoggable(lvl)) {

            // The same as logLocalized apart from the bundle field it reads, and initialize sets
            // both fields to the same bundle.
            emit(lvl, className, methodName, sourceName, defaultBundle, msg, params, t);
        }
    }
}
