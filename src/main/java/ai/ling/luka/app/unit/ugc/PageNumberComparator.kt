/*
 * Orders book pages by ascending pageNumber using Kotlin's compareValues.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.repo.entity.BookPageEntity

class PageNumberComparator : java.util.Comparator<BookPageEntity> {
    override fun compare(o1: BookPageEntity, o2: BookPageEntity) = compareValues(o1.pageNumber, o2.pageNumber)
}
