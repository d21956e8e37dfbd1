/*
 * Single shared Function1 over Story whose invoke has an empty body and returns Unit at once.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnMiddlePictureListItem1 : Function1<Story, Unit> {

    @Override
    override fun invoke(it: Story) {
    }

}
