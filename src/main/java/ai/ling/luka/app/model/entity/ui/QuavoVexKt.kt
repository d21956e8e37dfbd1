/*
 * Shared add-family marker entry with id "-100000", empty child info and no members.
 */
@file:JvmName("QuavoVexKt")

package ai.ling.luka.app.model.entity.ui

val addFamily = QuavoVex("-100000", ChildInfo("", ""), mutableListOf())
