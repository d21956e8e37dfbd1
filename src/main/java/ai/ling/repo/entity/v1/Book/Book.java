/*
 * Describes a book with title, tag, cover, a pages count, a purchase_url and its list of Page
 * entries.
 */
package ai.ling.repo.entity.v1.Book;

import java.io.Serializable;
import java.util.List;

/**
 * 类的介绍： 图书信息
 */
public class Book implements Serializable {
    public String id;
    public String title;
    public String tag;
    public String cover;
    public int pages;

    public String purchase_url;
    public List<Page> list;
}
