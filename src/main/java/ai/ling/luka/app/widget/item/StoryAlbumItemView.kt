/*
 * A list row view that shows one Story: its name, its broadcaster, a picture-book tag, at most one
 * payment or VIP badge, and either a selection checkbox or a trailing action icon. The layout is
 * built once in init, which assigns every lateinit view. bindData then rewrites the content and
 * visibility of those views from each Story and keeps the Story in `story`. The checkbox listener
 * and the icon click listener both act on that stored Story and report through onSelectChanged and
 * onPlaySingleWithDeviceClick. performSelectClick lets a caller toggle selection only while the
 * checkbox is showing.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.createTextColorList
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.entity.ui.isAvailable
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class StoryAlbumItemView(context: Context) :
    BaseItemView<Story>(context) {
    /**
     * One StateListDrawable per row. The checked state maps to icon_check and the unchecked state
     * to the list-select icon. The checkbox calls it in init and bindData reuses it, so the same
     * instance serves both.
     */
    private val checkBoxDrawableLazy: Lazy<StateListDrawable> = lazy {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(R.drawable.icon_check))
            addState(intArrayOf(-android.R.attr.state_checked), resources.getDrawable(R.drawable.ic_player_download_select_list))
        }
    }

    private fun getCheckBoxDrawable(): StateListDrawable {
        return checkBoxDrawableLazy.value
    }

    /**
     * Stays null until the first bindData. Both listeners return early while it is null, so taps
     * before binding do nothing.
     */
    private var story: Story? = null

    /**
     * Every view touched here is set on both branches of its condition, so nothing from a
     * previously bound Story stays visible. When a Story is unavailable, the name and author are
     * disabled, and the action icon is greyed and disabled.
     */
    override fun bindData(data: Story) {
        story = data
        // 不可用的时候颜色默认huise
        storyNameView.isEnabled = data.isAvailable()
        storyAuthorView.isEnabled = data.isAvailable()
        moreFunctionView.setGrayscale(!data.isAvailable())
        moreFunctionView.isEnabled = data.isAvailable()
        // Class-schedule items get a play or stop icon depending on isMobilePlaying. All other
        // items get the ellipsis icon.
        if (data.isFromClassSchedule) {
            if (data.isMobilePlaying) {
                // player_story_scheduling_play
                moreFunctionView.setImageResource(R.drawable.ic_player_story_scheduling_play)
            } else {
                // player_svg_story_scheduling_stop
                moreFunctionView.setImageResource(R.drawable.ic_player_svg_story_scheduling_stop)
            }
        } else {
            moreFunctionView.setImageResource(R.drawable.inactive_ellipsis_icon)
        }
        storyNameView.text = data.storyName
        storyAuthorView.text = data.broadcaster.name

        // isBlank also treats whitespace-only names as missing. A name of "  " hides the view
        // instead of showing an empty line.
        if (data.storyName.isBlank()){
            storyNameView.hide()
        } else {
            storyNameView.text = data.storyName
            storyNameView.show()
        }

        if (data.broadcaster.name.isBlank()) {
            storyAuthorView.hide()
        } else {
            storyAuthorView.text = data.broadcaster.name
            storyAuthorView.show()
        }
        // 不是听听的显示绘本的背景
        if (data.voiceType == VoiceType.Listen) {
            dalteNixTagView.hide()
        } else {
            if (data.isOnShelf) {
                val bgColor = ThemeColors.toColorInt("#FFEAF0")
                dalteNixTagView.setTextColor(ThemeColors.toColorInt("#D8C6CC"))
                // The same colour is passed twice, so the gradient drawable shows no colour
                // change. The same pattern is used for the badge backgrounds below.
                val colors = listOf(
                    bgColor,
                    bgColor
                )
                dalteNixTagView.backgroundDrawable = createGradientDrawable(colors, dip(8))
            } else {
                val bgColorWithAlpha = ThemeColors.toColorInt("#F7F7F7")
                dalteNixTagView.setTextColor(ThemeColors.toColorInt("#FFB26B"))
                val colors = listOf(
                    bgColorWithAlpha,
                    bgColorWithAlpha
                )
                dalteNixTagView.backgroundDrawable = createGradientDrawable(colors, dip(8))
            }
            dalteNixTagView.show()
        }

        // Selection mode and the action icon are mutually exclusive: exactly one of cbSelectButton
        // and moreFunctionView ends up shown.
        if (data.isSelectState) {
            cbSelectButton.isEnabled = true
            cbSelectButton.buttonDrawable = getCheckBoxDrawable()
            // The checked-change listener is already attached. If this value differs from the
            // checkbox's current state, onSelectChanged fires during binding.
            cbSelectButton.isChecked = data.isSelected
            cbSelectButton.show()
            moreFunctionView.hide()
        } else {
            cbSelectButton.hide()
            moreFunctionView.show()
        }
        // All three badges are hidden first, and each branch below shows at most one of them.
        // Listen stories therefore never show a badge.
        paymentStatusView.hide()
        listenVipView.hide()
        deepReadVipView.hide()
        if (data.voiceType != VoiceType.Listen) {
            // Branches are checked in order. A free story with a listen-VIP user and a
            // non-official voice shows the listen badge. A free story without listen VIP shows
            // nothing. A paid story shows the paid label whatever the user's VIP status.
            if (data.isFree) {
                if (PreferenceStore.isListenVip() && !data.isOfficialReadingVoice) {
                    listenVipView.show()
                }
            } else if (data.isPaid) {
                paymentStatusView.show()
                paymentStatusView.text = paymentStatusView.context.getContextString(R.string.text_paid)
                val colorWithAlpha = ThemeColors.toColorInt("#E0E0E0")
                val bgColors = listOf(
                    colorWithAlpha,
                    colorWithAlpha
                )
                paymentStatusView.backgroundDrawable = createGradientDrawable(bgColors, dip(2))
            } else if (data.isDeepReadingRes && PreferenceStore.isDeepReadVip()) {
                deepReadVipView.show()
            } else if (data.isDeepReadingRes.not() && PreferenceStore.isListenVip()) {
                listenVipView.show()
            } else {
                paymentStatusView.show()
                paymentStatusView.text = paymentStatusView.context.getContextString(R.string.text_free)
                val colorWithAlpha = ThemeColors.toColorInt("#E0E0E0")
                val bgColors = listOf(
                    colorWithAlpha,
                    colorWithAlpha
                )
                paymentStatusView.backgroundDrawable = createGradientDrawable(bgColors, dip(2))
            }
        }
    }

    private lateinit var cbSelectButton: CheckBox
    private lateinit var storyNameView: TextView
    private lateinit var dalteNixTagView: TextView
    private lateinit var storyAuthorView: TextView
    private lateinit var paymentStatusView: TextView
    private lateinit var deepReadVipView: ImageView
    private lateinit var listenVipView: ImageView
    private lateinit var moreFunctionView: ImageView

    private val anchorId: Int = View.generateViewId()

    init {
        relativeLayout {
            // The row height is fixed at 67dp. Every child is vertically centred within it.
            lparams(matchParent, dip(67))
            cbSelectButton = checkBox {
                // A generated id is needed because the text column is placed with
                // rightOf(cbSelectButton).
                id = View.generateViewId()
                buttonDrawable = getCheckBoxDrawable()
                setOnCheckedChangeListener { _, isChecked ->
                    val data = story ?: return@setOnCheckedChangeListener
                    // The new state is written back into the Story before the callback runs.
                    // Listeners therefore see the updated isSelected.
                    data.isSelected = isChecked
                    onSelectChanged(data)
                }
                hide()
            }.lparams {
                marginEnd = dip(10)
                centerVertically()
            }

            verticalLayout {
                linearLayout {
                    storyNameView = addText {
                        gravity = Gravity.START
                        textSize = 17f
                        setSingleLine()
                        setTextColor(createTextColorList(context))
                        // The cap leaves 130dp of the screen for the tag and the trailing icon.
                        // For example, on a 1080px-wide screen at density 3, maxWidth is 1080 -
                        // 390 = 690px.
                        maxWidth = context.displayMetrics.widthPixels - dip(130)
                    }
                    // The tag's text is set only here. bindData changes only its colours and
                    // visibility.
                    dalteNixTagView = addText(context.getContextString(R.string.text_picture_book_cn)) {
                        horizontalPadding = dip(8)
                        textSize = 10f
                        setSingleLine()
                    }.lparams(wrapContent, dip(16)) {
                        leftMargin = dip(4)
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }.lparams(matchParent, wrapContent)

                linearLayout {
                    storyAuthorView = addText {
                        gravity = Gravity.START
                        textSize = 12f
                        setSingleLine()
                        // The author colour is fixed here. Disabled-state colouring therefore does
                        // not come from a colour list, unlike the name view.
                        textColor = ThemeColors.toColorInt("#333333")
                    }.lparams {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    paymentStatusView = addText {
                        textSize = 10f
                        textColor = ThemeColors.getColorSecondary()
                        setSingleLine()
                        horizontalPadding = dip(6)
                        verticalPadding = dip(2)
                    }.lparams {
                        gravity = Gravity.CENTER_VERTICAL
                        leftMargin = dip(6)
                    }

                    // Both VIP badges start hidden and are 18dp squares. Only bindData's payment
                    // branches reveal them.
                    deepReadVipView = imageView {
                        hide()
                        imageResource = R.drawable.ic_deep_reading_label
                    }.lparams(dip(18), dip(18)) {
                        leftMargin = dip(3)
                    }

                    listenVipView = imageView {
                        hide()
                        imageResource = R.drawable.ic_listen_span_label_24
                    }.lparams(dip(18), dip(18)) {
                        leftMargin = dip(3)
                    }
                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent) {
                rightOf(cbSelectButton)
                leftOf(anchorId)
                // Margin between the text column and the trailing icon, so long single-line text
                // does not touch it.
                rightMargin = dip(5)
                centerVertically()
            }

            moreFunctionView = imageView {
                setOnClickListener {
                    // Forwards the Story bound at the time of the tap, not the one bound when the
                    // listener was created.
                    val data = story ?: return@setOnClickListener
                    onPlaySingleWithDeviceClick(data)
                }
            }.lparams {
                width = dip(26)
                height = dip(26)
                alignParentEnd()
                centerVertically()
            }
        }
    }

    /**
     * Lets a caller, such as a whole-row tap, toggle selection. It has no effect outside selection
     * mode because the checkbox is not visible then. performClick toggles the checked state, which
     * runs the checked-change listener.
     */
    fun performSelectClick() {
        if (cbSelectButton.visibility == View.VISIBLE) {
            cbSelectButton.performClick()
        }
    }

    /**
     * Both callbacks default to no-ops. Assign them before the row can be tapped, or taps are
     * silently dropped.
     */
    var onPlaySingleWithDeviceClick: (Story) -> Unit = {}
    var onSelectChanged: (Story) -> Unit = {}
}
