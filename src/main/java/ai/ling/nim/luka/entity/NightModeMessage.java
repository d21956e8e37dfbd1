package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * 机器人夜间模式 自定义消息
 */
public class NightModeMessage implements Serializable {

    /**
     * 是否开启夜间模式
     */
    public boolean is_status_on;
    /**
     * 开始时间
     * 字段格式为 HHmm
     * 如 2200 为 晚上 10：00
     * 0900 为 早上 9：00
     */
    public String start_time;
    /**
     * 结束时间
     */
    public String end_time;
}
