/*
 * Models a list of story categories, each with an id, type, attributes and its albums, reusing
 * StoryAlbumList.StoryAlbum for the album entries.
 */
package ai.ling.repo.entity;

import java.io.Serializable;
import java.util.List;

public class StoryCategoryList  implements Serializable{

    public List<StoryCategory> data;

    public static class StoryCategory implements Serializable{
        public String id;
        public String type;
        public StoryCategoryAttribute attributes;
        public List<StoryAlbumList.StoryAlbum> albums;
    }

    /**
     * ctype and deleted_at are ints that read as 0 when unset; three cover URL sizes are kept as
     * separate strings.
     */
    public static class StoryCategoryAttribute implements Serializable {
        public String name;
        public int ctype;
        public int deleted_at;
        public String cover_url_middle;
        public String cover_url_robot_middle;
        public String cover_url_small;
    }
}
