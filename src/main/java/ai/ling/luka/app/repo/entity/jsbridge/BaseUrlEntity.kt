package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

/**
 * 网页传来的一个地址（保存图片）
 */
data class BaseUrlEntity(val url: String = "") : Serializable
