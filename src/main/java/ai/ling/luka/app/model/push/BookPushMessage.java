/*
 * Serializable holder of one public book_id string, with no validation.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class BookPushMessage implements Serializable {

    public String book_id;
}
