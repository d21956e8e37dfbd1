/*
 * Callback over FeedFunction values, constructed with a CommonHomePageInit owner; invoke throws
 * NullPointerException for every FeedFunction passed, never returning Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.FeedFunction
import unnamed.CommonHomePageInit

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType2_1(private val owner: CommonHomePageInit) : Function1<FeedFunction, Unit> {

    @Override
    override fun invoke(it: FeedFunction) {
        throw NullPointerException()
    }

}
