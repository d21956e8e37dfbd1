/*
 * HomeButtonItem callback constructed with a CommonHomePageInit owner; invoke throws
 * NullPointerException for every button item, so callers never see a normal return.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit
import unnamed.HomeButtonItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType13_2(private val owner: CommonHomePageInit) :
        Function1<HomeButtonItem, Unit> {

    @Override
    override fun invoke(it: HomeButtonItem) {
        throw NullPointerException()
    }

}
