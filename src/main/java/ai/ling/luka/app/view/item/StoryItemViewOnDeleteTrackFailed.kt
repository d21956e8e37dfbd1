/*
 * Accepts an ErrorEntity and does nothing with it, as one shared stateless object.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.repo.ErrorEntity

internal object StoryItemViewOnDeleteTrackFailed : (ErrorEntity) -> Unit {
        override fun invoke(error: ErrorEntity) {
        }

    }
