/*
 * Click listener that guards the play-with-Luka action for the weakly held layout's current story.
 * Checks run in order: network availability, then the owner's state label compared with the
 * unbound string, then with the offline string. The first check that fails shows its matching
 * toast and stops there. The story reaches onPlayWithLukaClick only when none of them fails.
 */
package ai.ling.luka.app.page.layout

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.ToastUtils
import android.content.Context
import android.view.View
import org.jetbrains.anko._LinearLayout
import java.lang.ref.WeakReference

internal class PlayWithLukaClickHandler(
        private val weakThis: WeakReference<StoryPlayDetailLayout>,
        private val context: Context,
        private val linearLayout: _LinearLayout,
        private val owner: StoryPlayDetailLayout
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        weakThis.get()?.let { that ->
            that.getCurrentStory()?.let { story ->
                if (!NetworkUtils.isNetworkAvailable(
                            context
                    )) {
                    ToastUtils.showDefault(linearLayout.getAppString(
                            R.string.notification_network_not_connected
                    ))
                } else if (owner.getLukaStateText().text == linearLayout.getAppString(
                                R.string.main_home_manual_play_text_state_unbound
                        )) {
                    ToastUtils.showDefault(linearLayout.getAppString(
                            R.string.main_home_manual_play_toast_unbound
                    ))
                } else if (owner.getLukaStateText().text == linearLayout.getAppString(
                                R.string.main_home_manual_play_text_state_offline
                        )) {
                    ToastUtils.showDefault(linearLayout.getAppString(
                            R.string.main_home_manual_play_toast_offline
                    ))
                } else {
                    weakThis.get()?.onPlayWithLukaClick?.invoke(story)

                }
            }
        }
    }

}
