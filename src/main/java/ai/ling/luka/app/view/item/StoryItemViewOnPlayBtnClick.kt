/*
 * Accepts a nullable story id and ignores it, so a null id is allowed.
 */
package ai.ling.luka.app.view.item

internal object StoryItemViewOnPlayBtnClick : (String?) -> Unit {
        override fun invoke(storyId: String?) {
        }

    }
