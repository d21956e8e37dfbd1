/*
 * Serializable holder for dialog content plus positive and negative button texts.
 */
package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

data class DialogEntity(val content: String, val posBtnText: String, val negBtnText: String): Serializable
