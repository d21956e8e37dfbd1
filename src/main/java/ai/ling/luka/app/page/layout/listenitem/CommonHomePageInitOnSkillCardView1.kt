/*
 * Singleton callback taking a nullable Story; invoke returns at once for null and non-null
 * arguments alike.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnSkillCardView1 : Function1<Story?, Unit> {

    @Override
    override fun invoke(story: Story?) {
    }

}
