/*
 * Shared add, remove and manage marker members, each with its own negative userId.
 */
@file:JvmName("FamilyMemberKt")

package ai.ling.luka.app.model.entity.ui

val addMember = FamilyMember("-1")

val removeMember = FamilyMember("-2")

val manageMember = FamilyMember("-3")
