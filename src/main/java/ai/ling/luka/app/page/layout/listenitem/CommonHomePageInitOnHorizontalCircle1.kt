/*
 * Shared single-instance Story callback whose invoke does nothing with its argument and returns.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnHorizontalCircle1 : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
    }

}
