/*
 * Serializable bind result; isSucceed reports success only when code equals zero.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class BindMessage implements Serializable {
    public int code;
    public String message;

    public boolean isSucceed() {
        return code == 0;
    }
}
