/*
 * One book page with its text, display_number and image string.
 */
package ai.ling.repo.entity.v1.Book;

import java.io.Serializable;

/**
 * 类的介绍： 书页
 */
public class Page implements Serializable {
    public String text;
    public int display_number;
    public String image;
}
