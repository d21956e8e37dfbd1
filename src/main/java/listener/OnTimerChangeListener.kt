package listener

/**
 * 环形时间选择器（CirclePicker）的回调，参数为起止两端的角度
 */
interface OnTimerChangeListener {
    /** 拖动起点 */
    fun onStartTimeChanged(startDegree: Float, endDegree: Float)

    /** 拖动终点 */
    fun onEndTimeChanged(startDegree: Float, endDegree: Float)

    /** 整段拖动 */
    fun onRangeMoved(startDegree: Float, endDegree: Float)

    /** 设置初始时间或监听器时 */
    fun onInitialTime(startDegree: Float, endDegree: Float)
}
