package ai.ling.nim.luka.entity;

import java.io.Serializable;

/**
 * 故事message内的数据结构
 */
public class PushStoryEntity implements Serializable {
    /**
     * 故事id
     */
    public String id;
    /**
     * 故事名字
     */
    public String name;
    /**
     * 故事链接地址
     */
    public String url;

    /**
     * 故事是否循环播放
     */
    public boolean isLoop;
}
