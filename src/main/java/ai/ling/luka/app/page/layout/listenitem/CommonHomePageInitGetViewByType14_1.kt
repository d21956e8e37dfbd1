/*
 * Function1 over HomeSectionItem, holding the CommonHomePageInit passed to its constructor; invoke
 * throws NullPointerException regardless of which section item arrives.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit
import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType14_1(private val owner: CommonHomePageInit) :
        Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
        throw NullPointerException()
    }

}
