package ai.ling.luka.app.model.entity.ui

/**
 * The default window crosses midnight, so end time precedes start time.
 */
const val defaultStartTime = "20:00"
const val defaultEndTime = "06:00"

/**
 * 时段
 * @property isOpen false 默认关闭，true 为打开
 */
data class TimeQuantumEntity(
    var isOpen: Boolean = false,
    var startTime: String = defaultStartTime,
    var endTime: String = defaultEndTime
)
