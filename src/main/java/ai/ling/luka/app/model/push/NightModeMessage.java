/*
 * Serializable night mode settings: an on flag plus start and end strings.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class NightModeMessage implements Serializable {
    public boolean is_status_on;
    public String start_time;
    public String end_time;
}
