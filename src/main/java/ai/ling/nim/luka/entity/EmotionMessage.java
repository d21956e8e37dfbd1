/*
 * Carries one emotion signal string in message, and the constants list the string values defined
 * for it here.
 */
package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * 机器人表情消息
 */
public class EmotionMessage implements Serializable {
    /**
     * Constant names and values do not line up one to one: EMOTION_IMSEND_SNEEZE maps to plain
     * sneeze without the im_ prefix, while EMOTION_BRUSH keeps the im_ prefix without IMSEND in
     * its name, so match on the string values rather than on constant names.
     */
    public static final String EMOTION_IMSEND_GET_UP = "im_get_up";
    public static final String EMOTION_IMSEND_CATCH_ATTENTION = "im_catch_attention";
    public static final String EMOTION_IMSEND_DIZZY = "im_dizzy";
    public static final String EMOTION_IMSEND_SLEEP = "im_sleep";

    public static final String EMOTION_IMSEND_STOP_PLAY_MOBILEPHONE = "im_stop_play_mobilephone";
    public static final String EMOTION_IMSEND_EAT = "im_eat";
    public static final String EMOTION_IMSEND_DONT_ANGRY = "im_dont_angry";
    public static final String EMOTION_BRUSH = "im_brush";

    public static final String EMOTION_IMSEND_STOP_WATCHING_TV = "im_stop_watching_tv";
    public static final String EMOTION_IMSEND_SNEEZE = "sneeze";
    public static final String EMOTION_IMSEND_READ = "im_read";
    public static final String EMOTION_IMSEND_FART = "im_pupu";

    /**
     * These six constants use bare words without the im_ prefix.
     */
    public static final String EMOTION_LIKE = "like";
    public static final String EMOTION_PRAISE = "praise";
    public static final String EMOTION_INTERESTING = "interesting";
    public static final String EMOTION_SMILE = "smile";

    public static final String EMOTION_ADMIRE = "admire";
    public static final String EMOTION_ACCOST = "accost";


    /**
     * 机器人消息 此处指表情信号
     */
    public String message;
}
