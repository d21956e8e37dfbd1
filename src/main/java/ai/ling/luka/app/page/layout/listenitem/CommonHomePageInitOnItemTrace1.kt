/*
 * Singleton FeedFunction callback; invoke returns immediately, leaving the FeedFunction argument
 * unused and unchanged.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.FeedFunction

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnItemTrace1 : Function1<FeedFunction, Unit> {

    @Override
    override fun invoke(it: FeedFunction) {
    }

}
