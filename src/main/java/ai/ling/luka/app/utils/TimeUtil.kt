package ai.ling.luka.app.utils

object TimeUtil {
    /**
     * @return Current time in seconds
     */
    val currentTimeSeconds: Int
        get() = (System.currentTimeMillis() / 1000).toInt()
}
