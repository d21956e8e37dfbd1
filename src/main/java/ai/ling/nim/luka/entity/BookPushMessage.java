/*
 * Serializable holder for a single book_id string value.
 */
package ai.ling.nim.luka.entity;

import java.io.Serializable;

public class BookPushMessage implements Serializable {
    /**
     * 绘本id
     */
    public String book_id;
}
