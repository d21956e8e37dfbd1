package ai.ling.luka.app.unit.bookdetail

import java.io.File
import java.util.Comparator
import kotlin.io.nameWithoutExtension

// Orders files by the number in their base name
class FileNumberComparator<T> : Comparator<T> {
    /**
     * Compares as numbers, so 9 sorts before 10; a non-integer base name throws
     * NumberFormatException.
     */
    override fun compare(o: T, o1: T) = compareValues(
            (o as File).nameWithoutExtension.toInt(),
            (o1 as File).nameWithoutExtension.toInt()
    )
}
