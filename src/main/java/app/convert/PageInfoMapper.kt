/*
 * Copies a page-info fragment's start and end cursors and its next and previous page flags into a
 * new UI PageInfo object.
 */
package app.convert

import ai.ling.luka.app.model.entity.ui.PageInfo
import app.fragment.PageInfoFragment

object PageInfoMapper {

    val instance: PageInfoMapper
        get() = this

    fun toPageInfo(pageInfoFragment: PageInfoFragment): PageInfo {
        return PageInfo().apply {
            // Null cursors become empty strings, so both cursors set here are never null.
            startCursor = pageInfoFragment.startCursor() ?: ""
            endCursor = pageInfoFragment.endCursor() ?: ""
            hasNextPage = pageInfoFragment.hasNextPage()
            hasPreviousPage = pageInfoFragment.hasPreviousPage()
        }
    }
}
