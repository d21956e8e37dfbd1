/*
 * Wraps a DeviceVersionEntity so that Gson reads it from the JSON key "package", which is a hard
 * keyword in Kotlin and so cannot be the property name.
 */
package ai.ling.luka.app.repo.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceVersionEntityWrapper(
    @SerializedName("package") val version: DeviceVersionEntity
): Serializable
