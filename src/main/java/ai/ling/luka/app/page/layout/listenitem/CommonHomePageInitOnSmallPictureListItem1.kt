/*
 * Singleton Story callback; invoke has an empty body, so calling it changes nothing and returns
 * Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnSmallPictureListItem1 : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
    }

}
