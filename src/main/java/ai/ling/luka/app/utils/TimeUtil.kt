package ai.ling.luka.app.utils

object TimeUtil {
    /**
     * @return Current time in seconds
     */
    fun getCurrentTimeSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()
}
