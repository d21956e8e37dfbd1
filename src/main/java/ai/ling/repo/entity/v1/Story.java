/*
 * One story with its url, large cover, duration as a long, album_id, name and an is_collect flag.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;

/**
 * 类的介绍： story model
 */
public class Story implements Serializable {
    public String id;
    public String url;
    public String cover_url_large;
    public long duration;
    public String album_id;
    public String name;
    public boolean is_collect;
}
