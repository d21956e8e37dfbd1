/*
 * Defines four states for a Luka: online, offline, busy or unknown.
 */
package ai.ling.luka.app.model.entity.ui

enum class LukaState { Online, Offline, Busy, Unknown }
