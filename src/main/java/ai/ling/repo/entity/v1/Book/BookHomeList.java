/*
 * Holds the list of BookHomeLandList sections that make up one book home response.
 */
package ai.ling.repo.entity.v1.Book;

import java.io.Serializable;
import java.util.List;

/**
 * 类的介绍： 绘本home页面接口
 */
public class BookHomeList implements Serializable {
    public List<BookHomeLandList> list;
}
