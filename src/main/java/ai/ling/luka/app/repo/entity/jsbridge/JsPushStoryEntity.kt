/*
 * Plain class, not a data class, so instances compare by identity.
 */
package ai.ling.luka.app.repo.entity.jsbridge

class JsPushStoryEntity(val url: String, val id: String, val name: String)
