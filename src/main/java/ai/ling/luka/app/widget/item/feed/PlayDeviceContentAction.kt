/*
 * Handles the play button on a search template by acting on the content the search data reports as
 * playing on the device. A story opens the story player control screen and a picture book opens
 * its detail screen; both first refuse with a toast when the robot is offline. Each accepted path
 * logs analytics events before it navigates. The story path also sets the player's play list
 * source from the robot's current playing list before it launches the player.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixDetailEntryType
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.startStoryPlayerActivity
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals
import app.settings.PreferenceStore

internal class PlayDeviceContentAction(
    private val searchData: TemplateType.Search.Data,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Only Story and DalteNix are handled; anything else, including null, shows a fallback
        // toast.
        when (val content = searchData.playingContent) {
            is Story -> {
                // Checked before anything else, so an offline robot never produces analytics or
                // navigation.
                if (RobotManager.robotStatus.value == RobotStatus.Offline) {
                    ToastUtils.show(context.getContextString(R.string.ai_ling_luka_device_toast_robot_offline))
                    return
                }
                // Member-only content is blocked unless the stored membership check reports valid;
                // content without the member flag skips this check.
                if (content.isKsMemberRes && false == PreferenceStore.isKsMembershipValid()) {
                    ToastUtils.show(context.getContextString(R.string.ai_ling_luka_app_toast_member_only_content))
                    return
                }
                // Logged only after both checks pass, so rejected clicks are not counted.
                AnalysisManager.logEvent(
                    AnalysisEventPool2.DevicePlayContentAction,
                    AnalysisManager.bookIdKey to "story",
                    AnalysisManager.pushStoryResultKey to content.storyId,
                    AnalysisManager.deviceIdKey to content.storyName
                )
                // Pick the play list source matching the list currently playing on the device
                val list = PlayListSource.values().let {
                    // Collects every source whose value equals the list type of the story the
                    // robot reports as playing; if the robot reports no playing story, the
                    // compared value is null.
                    val result = mutableListOf<PlayListSource>()
                    for (i in it) {
                        if (i.value == RobotManager.robotPlayerObserver.playingStory.value?.peekContent?.listType) {
                            result.add(i)
                        }
                    }
                    result
                }
                // Only the first match is used, and with no match the source falls back to None.
                // It is set before the player is launched.
                StoryPlayerControlActivity.setPlayListSource(
                    if (list.isNotEmpty()) list[0] else PlayListSource.None
                )
                context.startStoryPlayerActivity(
                    content.albumId,
                    content.storyId,
                    content.voiceType
                )
            }
            is DalteNix -> {
                if (RobotManager.robotStatus.value == RobotStatus.Offline) {
                    ToastUtils.show(context.getContextString(R.string.ai_ling_luka_device_toast_robot_offline))
                    return
                }
                // Any status other than NORMAL counts as unavailable and stops here, after the
                // offline check.
                if (content.status != ResourceStatus.NORMAL) {
                    ToastUtils.show(context.getContextString(R.string.ai_ling_luka_app_toast_book_not_available))
                    return
                }
                // Two events are logged: a detail entry tagged as a device-play entry, and a
                // device-play event tagged as a book with the encoded book id.
                AnalysisManager.logEvent(
                    AnalysisEventPool2.DalteNixDetailEntry,
                    AnalysisManager.contentTypeKey to DalteNixDetailEntryType.DEVICE_PLAY.type,
                    AnalysisManager.getBookIdKey to content.bookId,
                    AnalysisManager.getBookNameKey to content.bookName
                )
                AnalysisManager.logEvent(
                    AnalysisEventPool2.DevicePlayContentAction,
                    AnalysisManager.bookIdKey to "book",
                    AnalysisManager.getBookIdKey to content.encodedBookId,
                    AnalysisManager.getBookNameKey to content.bookName
                )
                // The detail screen is opened by book group id, not by book id.
                val intent = AnkoInternals.createIntent(
                    context, DalteNixDetailActivity::class.java,
                    arrayOf("picture_book_group_id" to content.bookGroupId)
                )
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
            else -> ToastUtils.show(context.getContextString(R.string.ai_ling_luka_app_toast_content_not_supported))
        }
    }
}
