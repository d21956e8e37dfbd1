/*
 * Top-level page-type integers and voice-tag strings, which Java reaches as getters on
 * BookDetailEntityKt.
 */
@file:JvmName("BookDetailEntityKt")

package ai.ling.luka.app.repo.entity

val pageTypeRecord = 2

val pageTypeDetail = 1

val voiceTagOriginal = "original"

val voiceTagUgc = "ugc"
