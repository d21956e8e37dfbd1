/*
 * A list of Story entries plus a has_more flag.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;
import java.util.List;

/**
 * 类的介绍： story list
 */
public class StoryList implements Serializable {

    public boolean has_more;
    public List<Story> stories;
}
