/*
 * Shared single Story callback whose invoke returns immediately without reading or altering its
 * argument.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnSmallPictureListPlayItem1 : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
    }

}
