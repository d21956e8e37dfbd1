/*
 * Wraps any payload of type T with metadata, so a receiver can read the type field to learn what
 * kind of value it holds. Each new instance gets a random UUID id and the current millisecond
 * timestamp when it is built. It defaults to version 1, a target version range of 1 to 100, and
 * locale zh_CN; fromId, respToId, type and value start null.
 */
package ai.ling.nim.luka.entity;

import java.io.Serializable;
import java.util.UUID;

/**
 * 自定义消息包裹 用以方便区分此消息为何意
 */
public class CustomMessage<T> implements Serializable {
    /**
     * Values meant for the type field; type is a plain String, so nothing here checks that it
     * holds one of them.
     */
    public static final String CUSTOM_BEAN_TYPE_CHAT = "chat";
    public static final String CUSTOM_BEAN_TYPE_RECEIPT = "receipt";
    public static final String CUSTOM_BEAN_TYPE_EMOTION = "emotion";
    public static final String CUSTOM_BEAN_TYPE_PUSH = "push";
    public static final String CUSTOM_BEAN_TYPE_ROBOT_STATUS = "robot_status";
    public static final String CUSTOM_BEAN_TYPE_BOOK_PUSH = "book_push";
    public static final String CUSTOM_BEAN_TYPE_PUSH_LIST = "push_list";// 队列消息
    public static final String CUSTOM_BEAN_TYPE_SET_LOCALE = "set_locale";// 设置语言环境

    public static final String CUSTOM_BEAN_TYPE_UNBIND = "unbind"; // app解绑消息
    public static final String CUSTOM_BEAN_TYPE_BIND = "bind"; // app绑定消息
    public static final String CUSTOM_BEAN_TYPE_NIGHT_MODE = "night_mode"; // 夜间模式
    public static final String CUSTOM_BEAN_TYPE_UPGRADE = "upgrade"; // 远程升级
    public static final String CUSTOM_BEAN_TYPE_SYNC_CACHE = "sync_cache"; // 强制加载设置页面本地缓存

    /**
     * Field initializers run per instance, so two messages built in a row get distinct ids, and
     * timestamp records when the object was built.
     */
    public String id = UUID.randomUUID().toString();
    public int version = 1;
    /**
     * minTargetVersion and maxTargetVersion default to 1 and 100; nothing in this class compares
     * version against them.
     */
    public int minTargetVersion = 1;
    public int maxTargetVersion = 100;
    /**
     * 区域这里写成app国际化地区，给设置地区字段的值与默认字段是不一样的
     */
    public String locale = "zh_CN";
    public Long timestamp = System.currentTimeMillis();

    public String fromId;
    public String respToId;
    /**
     * 消息类型 取值见 CUSTOM_BEAN_TYPE_* 常量
     */
    public String type;
    /**
     * json对象 具体请看各个消息实体类
     */
    public T value;

}
