/*
 * Value holder; tid may be omitted at construction, the other three fields are required.
 */
package ai.ling.luka.app.repo.entity

data class QrEntity(val wifi: String, val encodedUid: String, val v: Int, val tid: String = "")
