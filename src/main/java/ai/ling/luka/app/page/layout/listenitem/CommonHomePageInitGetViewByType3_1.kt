/*
 * HomeItemClass callback holding a CommonHomePageInit owner; invoke throws NullPointerException
 * whatever item it receives, never returning Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit
import unnamed.HomeItemClass

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType3_1(private val owner: CommonHomePageInit) : Function1<HomeItemClass, Unit> {

    @Override
    override fun invoke(it: HomeItemClass) {
        throw NullPointerException()
    }

}
