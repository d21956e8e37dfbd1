/*
 * Callback taking a Story, with a CommonHomePageInit owner fixed at construction; invoke throws
 * NullPointerException on every call.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story
import unnamed.CommonHomePageInit

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType7_1(private val owner: CommonHomePageInit) : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
        throw NullPointerException()
    }

}
