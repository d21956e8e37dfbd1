/*
 * Builds the IM page: a relative layout holding a vertical container with the chat view, and an
 * empty-state view on top that links to the device selection screen. Both children start hidden,
 * so nothing shows until setEmptyState picks exactly one of them. createView must run before
 * setEmptyState or imChatLayout is used, because it assigns those lateinit fields.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.ImChatView
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class ImLayout : PageLayoutBase() {

    private lateinit var llImContainer: LinearLayout
    private lateinit var emptyView: EmptyView
    /**
     * Other code can read the chat view, but only createView assigns it.
     */
    lateinit var imChatLayout: ImChatView
        private set
    private var editText: EditText? = null
    private var emotionView: RelativeLayout? = null
    private var text: String = ""

    private lateinit var context: Context

    override fun createView(context: Context): View {
        this.context = context
        return context.relativeLayout {
            llImContainer = verticalLayout {
                // Starts hidden so the chat area does not flash before the empty or non-empty
                // state is known.
                hide()
                lparams {
                    width = matchParent
                    height = matchParent
                }
                imChatLayout = customView<ImChatView> {
                    lparams {
                        width = matchParent
                        height = wrapContent
                    }
                    // Inside this block, editText resolves to the chat view's own field, so this
                    // copies its input box into the layout's field.
                    this@ImLayout.editText = editText
                    // Hide the input cursor whenever the activity reports a touch
                    (context as? BaseActivity)?.setOnTouchEventListener { _, _ ->
                        editText?.isCursorVisible = false
                    }
                    this@ImLayout.emotionView = emotionView
                    // Assigns the clicked emotion item's message to emotion.
                    onEmotionItemClick = {
                        emotion = it.message
                    }
                    orientation = LinearLayout.VERTICAL
                }
            }
            emptyView = customView<EmptyView> {
                backgroundColor = ThemeColors.instance.colorSecondary
                lparams {
                    width = matchParent
                    height = matchParent
                }
                bind(getAppString(R.string.im_empty_na))
                doJumpTxt = getAppString(R.string.light_up_devices)
                // Opens the device model chooser and finishes the current activity; does nothing
                // when the context is not a BaseActivity.
                doJumpClick = {
                    val activity = context as? BaseActivity
                    if (activity != null) {
                        activity.startActivity(activity.intentFor<ChooseSkuModelActivity>())
                        activity.finish()
                    }
                }
                hide()
            }
        }
    }

    /**
     * Shows exactly one of the two views: true shows the empty view and hides the chat container,
     * and false does the reverse.
     */
    fun setEmptyState(isShow: Boolean) {
        if (isShow) {
            emptyView.show()
            llImContainer.hide()
        } else {
            emptyView.hide()
            llImContainer.show()
        }
    }
}
