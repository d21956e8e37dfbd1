package ai.ling.nim.luka.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 云信队列custom消息类型的entity
 */
public class PushStoryListEntity implements Serializable {
    /**
     * 表示不能播放队列消息，不需要查询playqueue了
     */
    public static final int STATUS_CANT_PLAY_STORY_LIST = -1;
    /**
     * 表示组装List失败，不需要查询playqueue了
     * 例如有某篇故事的id没有找到
     */
    public static final int STATUS_GROUP_FAILED = -2;

    /**
     * 队列id
     */
    public String id;
    /**
     * 列表内容
     */
    public List<PushStoryEntity> music;
    /**
     * 列表中项目的总数量
     */
    public int total;
    /**
     * 当前故事在列表中的位置
     * 0 代表第一个
     * total-1 代表最后一个
     */
    public int index;

    /**
     * 不包含故事时 的 故事列表数据结构
     * 包含故事时 为 null
     */
    public List<String> urls;

    /**
     * 故事列表是否循环播放
     */
    public Boolean isLoop;

}
