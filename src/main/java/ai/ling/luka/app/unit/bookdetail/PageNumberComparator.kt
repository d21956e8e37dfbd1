/*
 * Comparator that orders BookPageEntity items by ascending pageNumber; any other type fails the
 * cast with ClassCastException.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.repo.entity.BookPageEntity
import java.util.Comparator

class PageNumberComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T) = compareValues(
            (o as BookPageEntity).pageNumber,
            (o1 as BookPageEntity).pageNumber
    )
}
