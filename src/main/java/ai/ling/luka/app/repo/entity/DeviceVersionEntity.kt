/*
 * Describes a version package by id, name, version name, description and a flag marking a new
 * package.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class DeviceVersionEntity(
    val id: String,
    val name: String,
    val versionName: String,
    val description: String,
    val isNewPackage: Boolean
): Serializable
