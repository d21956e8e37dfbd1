/*
 * Formats a millisecond count as a clock string.
 */
package ai.ling.lib.skel.utils

import java.util.Locale

object TimeUtils {

    /**
     * 毫秒数格式化为 分:秒，如 65000 为 01:05；满一小时为 时:分:秒
     */
    fun formatTime(millis: Number): String {
        // Integer division drops the sub-second part; e.g. 3725000 gives 3725 s, then 1 h, 2 min,
        // 5 s, printed as 1:02:05 with unpadded hours.
        val totalSeconds = millis.toLong() / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}

fun formatDuration(millis: Number) = TimeUtils.formatTime(millis)
