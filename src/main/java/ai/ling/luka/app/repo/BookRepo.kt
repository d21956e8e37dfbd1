/*
 * Builds the book-type list by keeping only the BOOK categories that CategoryRepo holds and
 * converting each one; the list is computed again on every call.
 */
package ai.ling.luka.app.repo

import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.repo.CategoryRepo
import ai.ling.luka.app.repo.entity.BookTypeEntity
import ai.ling.luka.app.unit.toBookType

/**
 * The picture-book categories ("book types") last loaded from the server
 */
object BookRepo {

    const val BOOK_CATEGORY_ID = "book_category_id"

    object BookTypeProvider {
        fun allBookTypes(): List<BookTypeEntity> =
            CategoryRepo.categories.filter { it.categoryType == MainCategoryType.BOOK }.map { it.toBookType() }
    }
}
