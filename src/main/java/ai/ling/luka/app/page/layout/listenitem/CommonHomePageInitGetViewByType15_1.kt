/*
 * Handles a HomeSectionItem through a Function1 bound to a CommonHomePageInit owner; every invoke
 * call throws NullPointerException instead of completing normally.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit
import unnamed.HomeSectionItem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType15_1(private val owner: CommonHomePageInit) :
        Function1<HomeSectionItem, Unit> {

    @Override
    override fun invoke(it: HomeSectionItem) {
        throw NullPointerException()
    }

}
