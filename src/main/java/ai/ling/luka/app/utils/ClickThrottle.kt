/*
 * Flags clicks that come too soon after the previous one, using a single timestamp shared by every
 * caller through the companion object; both checks read and overwrite it, so each call counts as a
 * click.
 */
package ai.ling.luka.app.utils

class ClickThrottle {
    companion object{
        private var lastClickTime: Long = 0
        private val shortInterval = 300 // 300毫秒的时间间隔
        private val longInterval = 1000 // 1000毫秒的时间间隔

        val isWithinLongInterval: Boolean
            get() {
                val currentTime = System.currentTimeMillis()
                // 判断当前点击事件与上一次事件的时间差是否小于长时间间隔。
                // 如果是，该函数返回 true，表示这次点击事件不应被处理。
                val tooSoon = currentTime - lastClickTime < longInterval
                // Updated even for rejected clicks, so taps every 200 ms all stay within the 300
                // ms short interval.
                lastClickTime = currentTime
                return tooSoon
            }

        val isWithinShortInterval: Boolean
            get() {
                val currentTime = System.currentTimeMillis()
                // 判断这次点击是否应该被处理。如果这次点击事件与上次事件的时间差小于短时间间隔，该函数返回 true。
                val tooSoon = currentTime - lastClickTime < shortInterval
                lastClickTime = currentTime
                return tooSoon
            }

        /**
         * 是否应忽略这次点击（距上次点击不足短时间间隔）
         */
        fun isThrottled(): Boolean = isWithinShortInterval
    }

}
