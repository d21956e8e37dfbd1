/*
 * Serializable holder of one int light_brightness, with no range check.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class LightMessage implements Serializable {
    public int light_brightness;
}
