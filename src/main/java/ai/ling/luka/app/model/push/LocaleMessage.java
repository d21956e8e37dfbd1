/*
 * Serializable holder of one locale string, with no format check.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class LocaleMessage implements Serializable {
    public String locale;
}
