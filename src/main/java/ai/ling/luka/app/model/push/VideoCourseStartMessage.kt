package ai.ling.luka.app.model.push

import java.io.Serializable

/**
 * 视频课开始push消息
 * @param courseId 视频课id
 * @param unitId 视频课小节id
 * @param partId 互动环节id
 */
class VideoCourseStartMessage(
    val courseId: String,
    val unitId: String,
    val partId: String,
    val type: Int,
) : Serializable {
    /**
     * type is a plain Int; only 1 and 2 are named here, and nothing rejects other values.
     */
    companion object {
        /**
         * 互动课
         */
        const val courseTypeInteractive = 1

        /**
         * 自由泡
         */
        const val courseTypeFree = 2
    }
}
