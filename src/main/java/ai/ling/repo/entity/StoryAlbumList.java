/*
 * Models a list of story albums in data, each with an id, a type and an attributes object holding
 * display text, cover, tags and count fields.
 */
package ai.ling.repo.entity;

import java.io.Serializable;
import java.util.List;

public class StoryAlbumList implements Serializable {

    public List<StoryAlbum> data;

    public static class StoryAlbum implements Serializable{
        public String id;
        public String type;
        public AlbumAttribute attributes;
    }

    /**
     * deleted_at, track_count, play_count and show_new are ints, so any of them left unset reads
     * as 0.
     */
    public static class AlbumAttribute implements Serializable{
        public String title;
        public String intro;
        public String cover_url_small;
        public List<String> age_groups;
        public List<Tag> tags;
        public String anchor_id;
        public List<String> categories;
        public int track_count;
        public int deleted_at;
        public int play_count;
        public int show_new;
    }
}
