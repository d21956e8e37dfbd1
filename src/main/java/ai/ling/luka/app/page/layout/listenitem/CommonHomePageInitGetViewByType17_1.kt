/*
 * Function1 taking a HomeSectionItem and keeping a CommonHomePageInit owner; invoking it with any
 * item throws NullPointerException rather than returning Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit
import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType17_1(private val owner: CommonHomePageInit) :
        Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
        throw NullPointerException()
    }

}
