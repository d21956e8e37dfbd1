/*
 * Serializable emotion payload whose message field holds one of the string constants declared
 * below. Constant names do not map mechanically to their values. Most IMSEND constants carry an
 * im_ prefix, but EMOTION_IMSEND_SNEEZE is plain sneeze. EMOTION_BRUSH carries im_ even without
 * IMSEND in its name, and EMOTION_IMSEND_FART maps to im_pupu.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

/**
 * Compare incoming message strings against these constants, because values such as im_pupu cannot
 * be rebuilt from the constant names.
 */
public class EmotionMessage implements Serializable {
    /**
     * 抚摸
     */
    public static final String EMOTION_BRUSH = "im_brush";

    /**
     * 赞美
     */
    public static final String EMOTION_PRAISE = "praise";

    /**
     * 喜欢
     */
    public static final String EMOTION_LIKE = "like";

    /**
     * 笑
     */
    public static final String EMOTION_SMILE = "smile";

    /**
     * 打招呼
     */
    public static final String EMOTION_ACCOST = "accost";

    /**
     * 有趣
     */
    public static final String EMOTION_INTERESTING = "interesting";

    /**
     * 敬佩
     */
    public static final String EMOTION_ADMIRE = "admire";

    /**
     * 注意
     */
    public static final String EMOTION_IMSEND_CATCH_ATTENTION = "im_catch_attention";

    /**
     * 喷嚏
     */
    public static final String EMOTION_IMSEND_SNEEZE = "sneeze";

    /**
     * 憨笑
     */
    public static final String EMOTION_IMSEND_CHUCKLE = "im_chuckle";

    /**
     * 头晕
     */
    public static final String EMOTION_IMSEND_DIZZY = "im_dizzy";

    /**
     * 吃
     */
    public static final String EMOTION_IMSEND_EAT = "im_eat";

    /**
     * 起床
     */
    public static final String EMOTION_IMSEND_GET_UP = "im_get_up";

    /**
     * 放屁
     */
    public static final String EMOTION_IMSEND_FART = "im_pupu";

    /**
     * 别气
     */
    public static final String EMOTION_IMSEND_DONT_ANGRY = "im_dont_angry";

    /**
     * 睡觉
     */
    public static final String EMOTION_IMSEND_SLEEP = "im_sleep";

    /**
     * 看书
     */
    public static final String EMOTION_IMSEND_READ = "im_read";

    /**
     * 关停玩手机
     */
    public static final String EMOTION_IMSEND_STOP_PLAY_MOBILEPHONE = "im_stop_play_mobilephone";

    /**
     * 关停看电视
     */
    public static final String EMOTION_IMSEND_STOP_WATCHING_TV = "im_stop_watching_tv";

    /**
     * Plain string with no default, so it is null until set. Any value outside the constants
     * passes through unchecked.
     */
    public String message; //具体内容/参数
}
