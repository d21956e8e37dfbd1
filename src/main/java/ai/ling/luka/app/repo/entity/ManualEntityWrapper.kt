/*
 * Wraps one ManualEntity in a Serializable data class with value-based equality.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class ManualEntityWrapper(val manual: ManualEntity) : Serializable
