/*
 * Turns uploaded bytes into a whole percentage and posts it as a list update event.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.constant.ListUpdateEvent

object UploadProgressCallback : Function2<Long, Long, Unit> {
    override fun invoke(current: Long, max: Long) {
        // Multiplying first keeps precision, so 512 of 2048 gives 51200 / 2048 = 25.
        val value = (current * 100 / max).toInt()
        ListUpdateEvent(value).post()
    }
}
