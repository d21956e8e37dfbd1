package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

/**
 * 网页传来的一段文字（提示、日志、复制到剪贴板）
 */
data class BaseContentEntity(val content: String = "") : Serializable
