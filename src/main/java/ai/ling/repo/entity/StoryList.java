/*
 * Models a list of stories in data, each holding an id, a type and an attributes object with
 * download, cover, duration and state fields. Unlike the album and category lists, data starts as
 * an empty ArrayList and each StoryDetail builds its own attributes object, so new entries can be
 * added and filled in without null checks.
 */
package ai.ling.repo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍： story list
 */
public class StoryList implements Serializable {

    /**
     * Starts empty rather than null, so iterating a freshly constructed StoryList runs zero times
     * instead of throwing.
     */
    public List<StoryDetail> data = new ArrayList<>();

    public static class StoryDetail implements Serializable{
        public String id;
        public String type;
        public StoryDetailAttributes attributes;

        public StoryDetail (){
            attributes = new StoryDetailAttributes();
        }
    }

    /**
     * top, duration, push_state, favorite_state, play_count and show_new are ints that read as 0
     * when unset.
     */
    public static class StoryDetailAttributes implements Serializable {

        public String album_id;
        public int deleted_at;
        public String title;
        public List<String> categories;
        public String download_url;
        public String cover_url_small;
        public String cover_url_middle;
        public String cover_url_large;
        public List<Tag> tags;
        public int top;
        public int duration;
        public int push_state;
        public int favorite_state;
        public String anchor_id;
        public String anchor_nickname;
        public String intro;
        public List<String> age_groups;
        public int play_count;
        public int show_new;

    }
}
