package ai.ling.repo.entity;

import java.io.Serializable;

/**
 * 标签：故事、专辑和绘本首页列表里的 tags 项（这些旧接口的模型还没有代码读它的字段）
 */
public class Tag implements Serializable {
}
