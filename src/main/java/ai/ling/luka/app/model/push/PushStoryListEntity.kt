/*
 * Holds one indexed chunk of a pushed story list; looping defaults off.
 */
package ai.ling.luka.app.model.push

data class PushStoryListEntity(
    val id: String,
    val chunkId: String,
    val total: Int,
    val index: Int,
    val music: List<PushStoryEntity>,
    val urls: List<String>,
    val isLoop: Boolean = false
)
