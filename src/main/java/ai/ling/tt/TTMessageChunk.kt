/*
 * Holds one chunk string along with its id, its index and the total count.
 */
package ai.ling.tt

data class TTMessageChunk(
    val id: String,
    val total: Int,
    val index: Int,
    val chunk: String)
