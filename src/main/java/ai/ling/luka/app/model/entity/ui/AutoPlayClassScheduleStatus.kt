package ai.ling.luka.app.model.entity.ui

/**
 * 自动播放课程表的状态
 */
data class AutoPlayClassScheduleStatus(
    val isOpen: Boolean
){
}
