/*
 * Serializable story entry: id, url, name strings and a loop flag.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class PushStoryEntity implements Serializable {
    public String id;
    public String url;
    public String name;
    public boolean isLoop;
}
