/*
 * Wraps a version name so it can travel through Java serialization.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class BookVersion (
    val versionName: String
) : Serializable
