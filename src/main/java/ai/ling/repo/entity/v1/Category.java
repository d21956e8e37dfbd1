/*
 * A category with id, name and the AlbumList.Album entries it contains.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    public String id;
    public String name;
    public List<AlbumList.Album> albums;
}
