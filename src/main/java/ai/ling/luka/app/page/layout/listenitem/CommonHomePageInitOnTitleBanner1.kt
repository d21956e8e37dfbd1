/*
 * Singleton Story callback; invoke returns straight away, doing nothing with the Story.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnTitleBanner1 : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
    }

}
