package ai.ling.luka.app.model.entity.ui

// 家长端数据实体的标记接口
interface ParentAreaData
