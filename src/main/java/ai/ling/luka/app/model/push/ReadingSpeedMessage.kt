package ai.ling.luka.app.model.push

import java.io.Serializable

/**
 * 语速广播
 */
class ReadingSpeedMessage(
    val speed: Int
) : Serializable
