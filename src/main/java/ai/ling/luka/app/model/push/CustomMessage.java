/*
 * Generic serializable envelope that wraps a payload in value, along with sender, reply and
 * version metadata. The type field is a plain string meant to hold one of the CUSTOM_BEAN_TYPE
 * constants, but nothing here checks it. The payload class T is also not tied to type. Each new
 * instance gets its own id and creation timestamp.
 */
package ai.ling.luka.app.model.push;

import java.io.Serializable;
import java.util.UUID;

public class CustomMessage<T> implements Serializable {

    public static final String CUSTOM_BEAN_TYPE_BIND = "bind";

    public static final String CUSTOM_BEAN_TYPE_UNBIND = "unbind";

    /**
     * 触摸/情绪
     */
    public static final String CUSTOM_BEAN_TYPE_EMOTION = "emotion";

    /**
     * 控制
     */
    public static final String CUSTOM_BEAN_TYPE_COMMAND = "command";

    /**
     * 绘本播放
     */
    public static final String CUSTOM_BEAN_TYPE_BOOK_PUSH = "book_push";

    public static final String CUSTOM_BEAN_TYPE_PUSH = "push";

    public static final String CUSTOM_BEAN_TYPE_CHAT = "chat";

    /**
     * 进入休眠/故事模式
     */
    public static final String CUSTOM_BEAN_TYPE_ROBOT_STATUS = "robot_status";

    /**
     * 回执
     */
    public static final String CUSTOM_BEAN_TYPE_RECEIPT = "receipt";

    /**
     * 升级
     */
    public static final String CUSTOM_BEAN_TYPE_UPGRADE = "upgrade";

    /**
     * 设置光亮
     */
    public static final String CUSTOM_BEAN_TYPE_SET_LIGHT = "light_value";

    /**
     * 设置语言
     */
    public static final String CUSTOM_BEAN_TYPE_SET_LOCALE = "set_locale";

    /**
     * 夜间模式
     */
    public static final String CUSTOM_BEAN_TYPE_NIGHT_MODE = "night_mode";

    public static final String CUSTOM_BEAN_TYPE_PUSH_LIST = "push_list";

    public static final String CUSTOM_BEAN_TYPE_SYNC_CACHE = "sync_cache";

    /**
     * 播放音轨
     */
    public static final String CUSTOM_BEAN_TYPE_PLAY_TRACKS = "play_tracks";

    /**
     * Random UUID set at construction. Java deserialization keeps the stored id, because field
     * initializers do not run then.
     */
    public String id = UUID.randomUUID().toString();

    public String type;

    public String fromId;

    public String fromDevice;

    public String fromDeviceVersion;

    public String fromDeviceUdid;

    public String respToId;

    public int version = 2;

    public String locale = "zh_CN";

    /**
     * Boxed Long in milliseconds, so unlike the int fields it may be null.
     */
    public Long timestamp = System.currentTimeMillis();

    public T value;

    public int minTargetVersion = 1;

    public int maxTargetVersion = 100;

}
