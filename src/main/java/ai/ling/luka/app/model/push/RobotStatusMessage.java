/*
 * Serializable robot status change. new_status names the new state using the STATUS constants, and
 * data carries accompanying content.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;

public class RobotStatusMessage implements Serializable {
    /**
     * 休眠状态
     */
    public static final String STATUS_SLEEP = "sleep";

    /**
     * 故事状态
     */
    public static final String STATUS_STORY = "story";

    /**
     * 绘本状态
     */
    public static final String STATUS_BOOK = "book";

    /**
     * 空闲状态
     */
    public static final String STATUS_IDLE = "idle";

    public static final String STATUS_CASTING = "casting";

    /**
     * 休眠状态（dormant）
     */
    public static final String STATUS_DORMANT = "dormant";

    /**
     * debug状态
     */
    public static final String STATUS_DEBUG = "debug";

    /**
     * Not checked against the constants. Note that sleep and dormant are distinct values.
     */
    public String new_status; //(休眠状态)sleep story book casting idle

    public String data; //具体内容
}
