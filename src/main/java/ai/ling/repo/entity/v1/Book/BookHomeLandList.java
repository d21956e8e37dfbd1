/*
 * Describes one section of a book home list, whose type string names the section kind and which
 * may carry tags, books or both.
 */
package ai.ling.repo.entity.v1.Book;

import ai.ling.repo.entity.Tag;
import java.io.Serializable;
import java.util.List;

public class BookHomeLandList implements Serializable {
    /**
     * type is a plain String, so compare it with value(), for example banner for BANNER, rather
     * than with the enum constant's name.
     */
    public enum Type{
        BANNER("banner"),
        BOOKS("books"),
        TAGS("tags")
        ;

        private final String stringValue;
        Type(final String t){
            stringValue = t;
        }
        public String value(){
            return stringValue;
        }
    }

    public String type;
    public String title;

    // 以下内容为可能存在的冗余数据
    public List<Tag> tags;
    public List<Book> books;
}
