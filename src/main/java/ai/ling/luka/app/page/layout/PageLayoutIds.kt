/*
 * Declares one top-level integer constant, exposed to Java as PageLayoutIds.
 */
@file:JvmName("PageLayoutIds")

package ai.ling.luka.app.page.layout

val seed: Int = -1497506423
