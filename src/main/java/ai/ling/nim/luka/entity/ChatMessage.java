package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * AI聊天消息
 */
public class ChatMessage implements Serializable {
    /**
     * 对机器人说的消息
     */
    public String message;
}
