/*
 * Builds a title bar whose center area holds three radio-button tabs in equal thirds, and sets
 * icons on its left and right buttons. customCenterAreaInRL builds the tabs with Anko, stores them
 * in the lateinit fields, and attaches one checked-change handler to the radio group. That handler
 * recolors the labels, calls the matching listener method and records a TabClick analytics event.
 * The checkedTab setter changes the selection from code by checking a button, which then goes
 * through the same handler. customCenterAreaInRL must run before checkedTab is set, because the
 * tab fields are only assigned there.
 */
package ai.ling.luka.app.view.titlebar

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.string
import ai.ling.skel.view.FreeLayoutRadioGroup

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor

class MainTabsTitleBar(context: Context) : BaseTitleBar(context) {
    enum class Tab{
        LEFT, MIDDLE, RIGHT
    }
    /**
     * For each checked change, at most one of these methods is called: the one whose tab id
     * matches. If the checked id matches none of the three tabs, none is called.
     */
    interface CheckedChangedListener{
        fun onLeftTabChecked()
        fun onMidTabChecked()
        fun onRightTabChecked()
    }

    /**
     * While this is null, selection changes still recolor the labels and are still tracked.
     */
    var checkedChangedListener:CheckedChangedListener? = null

    /**
     * These are assigned only inside customCenterAreaInRL, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var radioGroup: FreeLayoutRadioGroup
    private lateinit var leftTab:RadioButton
    private lateinit var midTab:RadioButton
    private lateinit var rightTab:RadioButton
    /**
     * Only this setter writes the field. A user tap changes the checked button without updating
     * it, so the field can differ from the visible selection.
     */
    var checkedTab: Tab = Tab.LEFT
        set(value) {
            field = value
            when(value){
                Tab.LEFT -> leftTab.isChecked = true
                Tab.MIDDLE -> midTab.isChecked = true
                Tab.RIGHT -> rightTab.isChecked = true
            }
        }

    override fun customCenterAreaInRL(): View {
        return context.UI{
            this@MainTabsTitleBar.radioGroup = customView<FreeLayoutRadioGroup> {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                linearLayout{
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    // Each wrapper has weight 1 and width 0, so with a weight sum of 3 each one
                    // gets a third of the width. For example, a 360dp bar gives 120dp per wrapper,
                    // and the 67x33dp button is centered inside it.
                    weightSum = 3f
                    orientation = LinearLayout.HORIZONTAL

                    relativeLayout{
                        leftTab = radioButton {
                            lparams {
                                width = dip(67)
                                height = dip(33)
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                            // The handler's when(i) compares the checked id against these
                            // generated ids, so each tab needs its own id.
                            id = View.generateViewId()

                            // A transparent button drawable hides the radio circle, so only the
                            // label and the checked-state background are drawn.
                            setButtonDrawable(android.R.color.transparent)
                            setCompoundDrawables(null, null, null, null)
                            applyCheckedBackground(this)
                            typeface = getTypeface()
                            gravity = Gravity.CENTER
                            // This starting color only lasts until the initial leftTab.isChecked
                            // call below runs the handler, which resets every label's color.
                            textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_DEFAULT), 0.5f)
                            textSize = TextSizes.titleSize()
                            text = context.string(R.string.app_home_tab_story)
                        }
                    }.lparams{
                        weight = 1f
                        width = 0
                        height = matchParent
                    }
                    relativeLayout {
                        midTab = radioButton {
                            lparams {
                                width = dip(67)
                                height = dip(33)
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                            id = View.generateViewId()

                            setButtonDrawable(android.R.color.transparent)
                            setCompoundDrawables(null, null, null, null)
                            typeface = getTypeface()
                            applyCheckedBackground(this)
                            gravity = Gravity.CENTER
                            textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_SELECTED), 0.5f)
                            textSize = TextSizes.titleSize()
                            text = context.string(R.string.app_home_tab_luka)
                        }
                    }.lparams{
                        weight = 1f
                        width = 0
                        height = matchParent
                    }
                    relativeLayout{
                        rightTab = radioButton {
                            lparams {
                                width = dip(67)
                                height = dip(33)
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                            id = View.generateViewId()

                            setButtonDrawable(android.R.color.transparent)
                            setCompoundDrawables(null, null, null, null)
                            typeface = getTypeface()
                            applyCheckedBackground(this)
                            gravity = Gravity.CENTER
                            textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_DEFAULT), 0.5f)
                            textSize = TextSizes.titleSize()
                            text = context.string(R.string.app_home_tab_book)
                        }
                    }.lparams{
                        weight = 1f
                        width = 0
                        height = matchParent
                    }
                }
            }

            // i is the id of the newly checked button. The group argument is not used.
            radioGroup.setOnCheckedChangeListener{
                group, i ->
                val selectedTextColor = ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_SELECTED)

                // All three labels are first reset to the half-alpha default, so only the newly
                // checked tab ends up with the selected color.
                leftTab.textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_DEFAULT), 0.5f)
                midTab.textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_DEFAULT), 0.5f)
                rightTab.textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.NAVBAR_TAB_TEXT_DEFAULT), 0.5f)

                when(i){
                    leftTab.id -> {
                        leftTab.textColor = selectedTextColor
                        checkedChangedListener?.onLeftTabChecked()
                    }
                    midTab.id -> {
                        midTab.textColor = selectedTextColor
                        checkedChangedListener?.onMidTabChecked()
                    }
                    rightTab.id -> {
                        rightTab.textColor = selectedTextColor
                        checkedChangedListener?.onRightTabChecked()
                    }
                }

                // The checked view is looked up by id. When nothing is checked, i is View.NO_ID
                // and findViewById returns null. That result fails the RadioButton check, so no
                // event is tracked.
                radioGroup.findViewById<View>(i).run {
                    if(this !is RadioButton) return@run
                    // The tab's visible label text is recorded as the tab name, so the tracked
                    // value follows the localized string.
                    AnalysisTracker.track(AnalysisEventPool.TabClick, AnalysisTracker.tabNameKey() to this.text)
                }
            }
            // This runs after the handler is attached, so the handler fires once. It colors the
            // left label as selected, records a TabClick event, and calls onLeftTabChecked if a
            // listener has already been assigned.
            leftTab.isChecked = true
            setLeftBtnIconRes(R.drawable.icon_open_menu)
            setRightBtnIconRes(R.drawable.icon_message)
        }.view
    }

    /**
     * The drawable only has an entry for the checked state, so unchecked tabs draw no background.
     * If the icon lookup returns null, no state is added and the tab has no background in any
     * state.
     */
    fun applyCheckedBackground(radioButton: RadioButton){
        radioButton.backgroundDrawable = StateListDrawable().apply {
            ResourceManager.icon(IconString.ICON_MAIN_TAB_CHECKED)?.let {
                addState(intArrayOf(android.R.attr.state_checked), it)
            }
        }
    }

}
