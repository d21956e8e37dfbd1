/*
 * No-argument callback holding a CommonHomePageInit owner; each call to invoke throws
 * NullPointerException rather than returning Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import unnamed.CommonHomePageInit

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType1_2(private val owner: CommonHomePageInit) : Function0<Unit> {

    @Override
    override fun invoke() {
        throw NullPointerException()
    }

}
