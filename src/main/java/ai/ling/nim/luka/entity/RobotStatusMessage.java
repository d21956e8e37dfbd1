/*
 * Reports a status in new_status, plus a data string that some statuses are paired with for
 * display.
 */
package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * 机器人状态自定义消息 用以获取机器人当前状态
 */
public class RobotStatusMessage implements Serializable {

    /**
     * Seven status values defined for new_status; the field is a plain String, so nothing here
     * rejects other values.
     */
    public static final String STATUS_IDLE = "idle";
    public static final String STATUS_CASTING = "casting";
    public static final String STATUS_STORY = "story";
    public static final String STATUS_BOOK = "book";
    public static final String STATUS_SLEEP = "sleep";
    public static final String STATUS_DORMANT = "dormant";
    public static final String STATUS_DEBUG = "debug";

    /**
     * 机器人当前状态
     */
    public String new_status;
    /**
     * 数据 某一些状态可能需要作为动画表现数据 如data.data 与 status绑定
     */
    public String data;
}
