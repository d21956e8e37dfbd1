/*
 * Holds the list of Category entries, each carrying its own albums.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;
import java.util.List;

public class CategoryList implements Serializable {
    public List<Category> categories;
}
