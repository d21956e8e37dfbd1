package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * 机器人语言包自定义消息 用于给机器人同步语言包
 */
public class LocaleMessage implements Serializable {

    /**
     * 需要同步的语言包
     */
    public String locale;
}
