/*
 * Accepts a StoryEntity and does nothing with it, as one shared stateless object.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.repo.entity.StoryEntity

internal object StoryItemViewOnAddTrackSucceed : (StoryEntity) -> Unit {
        override fun invoke(story: StoryEntity) {
        }
    }
