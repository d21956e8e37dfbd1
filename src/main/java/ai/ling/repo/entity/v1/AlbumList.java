/*
 * Holds a list of albums, each with name, cover and id, plus a has_more flag.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;
import java.util.List;

/**
 * 类的介绍： album list
 */
public class AlbumList implements Serializable {
    public List<Album> albums;
    public boolean has_more;

    public static class Album implements Serializable {
        public String name;
        public String cover;
        public String id;
    }
}
