/*
 * Blank-id placeholder book, plus the two book type strings.
 */
@file:JvmName("DeviceReadingBookKt")

package ai.ling.luka.app.model.push

val unknownBook = DeviceReadingBook("", "book")

val bookTypeOfficial = "book"
val bookTypeCustom = "record_book"
