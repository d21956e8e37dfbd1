/*
 * Serializable holder of one public message string, with no validation.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class ChatMessage implements Serializable {
    public String message;
}
