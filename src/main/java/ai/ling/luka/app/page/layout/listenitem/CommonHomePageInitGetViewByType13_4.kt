/*
 * Function1 over HomeButtonItem, holding the CommonHomePageInit passed to its constructor; invoke
 * throws NullPointerException regardless of which button item arrives.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit
import unnamed.HomeButtonItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType13_4(private val owner: CommonHomePageInit) :
        Function1<HomeButtonItem, Unit> {

    @Override
    override fun invoke(it: HomeButtonItem) {
        throw NullPointerException()
    }

}
