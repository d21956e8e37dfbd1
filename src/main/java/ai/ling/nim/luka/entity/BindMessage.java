/*
 * Carries a bind result in code and message, and isSucceed counts only code 0 as success.
 */
package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * 机器人绑定自定义消息
 */
public class BindMessage implements Serializable {
    /**
     * 绑定成功与否
     */
    public int code;
    /**
     * 消息内容
     */
    public String message;

    public boolean isSucceed(){
        return code == 0;
    }
}
