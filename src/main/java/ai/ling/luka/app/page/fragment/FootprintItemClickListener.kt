/*
 * Handles taps on items in the footprint list. While the fragment is in select mode, taps do
 * nothing. Otherwise the story at the tapped position opens in the player screen if it is
 * available. If not, a toast says why, and an off-shelf story gets a different message from other
 * unavailable stories.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.startStoryPlayerActivity
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.view.ToastUtils
import android.view.View

/**
 * 成员VIEW点击事件监听器
 */
internal class FootprintItemClickListener(
    private val fragment: PlayFootprintFragment,
    private val storyListFragment: StoryListFragment
) : (View, Int, Int) -> Unit {

    override fun invoke(itemView: View, section: Int, position: Int) {
        if (fragment.isSelectMode) {
            return
        }

        // The story is found by position alone, and the section argument is not used.
        val story: Story = storyListFragment.layoutView.getStoryAt(position)
        if (story.isAvailable()) {
            // The source is set on the activity's shared field before the launch.
            StoryPlayerControlActivity.playListSource = PlayListSource.FootMark
            // Missing album or story ids are passed as empty strings, and a missing voice type
            // falls back to Listen. Nothing launches when the fragment has no context.
            storyListFragment.context?.startStoryPlayerActivity(
                story.albumId.orEmpty(),
                story.storyId.orEmpty(),
                story.voiceType ?: VoiceType.Listen
            )
        } else if (!story.isOnShelf) {
            ToastUtils.showDefault(storyListFragment.getAppString(R.string.ai_ling_luka_favorite_toast_off_shelf))
        } else {
            // This branch covers stories that are on shelf but not available.
            ToastUtils.showDefault(storyListFragment.context?.getContextString(R.string.ai_ling_luka_base_toast_no_permission_voice_hint))
        }
    }
}
