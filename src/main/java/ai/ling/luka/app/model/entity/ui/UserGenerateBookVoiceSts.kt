/*
 * Pairs the local path of a recorded voice with the fields inherited from BaseStsEntity.
 */
package ai.ling.luka.app.model.entity.ui

data class UserGenerateBookVoiceSts(val recordVoicePath: String) : BaseStsEntity()
