/*
 * Singleton Story callback; invoke returns immediately and has no effect on the Story passed.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnHorizontalBookSmallPicture1 : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
    }

}
