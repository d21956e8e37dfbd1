package app.logging;

import java.util.ResourceBundle;

/**
 * The contract callers log through: per-level methods taking class and method names, a message
 * key, optional parameters and a throwable, plus an integer isLoggable check. initialize supplies
 * the bundle, logger name and prefix before use.
 */
public interface Logger2 {

    void finer(String className, String methodName, String msg);
    void initialize(ResourceBundle resourceBundle, String loggerName, String prefix);
    void fineThrown(String className,
                    String methodName,
                    String msg,
                    Object[] parameters,
                    Throwable t);
    void fine(String className, String methodName, String msg);
    void setPrefix(String prefix);
    void severe(String className, String methodName, String msg, Object[] parameters);
    void fineWithArgs(String className, String methodName, String msg, Object[] parameters);
    boolean isLoggable(int level);
    void warning(String className, String methodName, String msg, Object[] parameters,
                 Throwable t);
}
