/*
 * Holds one reassignable record book id string and does not implement Serializable.
 */
package ai.ling.luka.app.repo.entity

data class RecordBookIdEntity(var recordBookId: String)
