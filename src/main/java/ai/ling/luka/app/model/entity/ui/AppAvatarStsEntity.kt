/*
 * Adds an avatar path, defaulting to empty, to the BaseStsEntity fields.
 */
package ai.ling.luka.app.model.entity.ui

class AppAvatarStsEntity(var avatarPath: String = "") : BaseStsEntity()
