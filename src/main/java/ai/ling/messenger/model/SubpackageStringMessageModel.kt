/*
 * One piece, at index, of a string split into total parts.
 */
package ai.ling.messenger.model

data class SubpackageStringMessageModel(val id: String, val total: Int, val index: Int, val chunk: String) : BaseMessageModel
