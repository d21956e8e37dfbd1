/*
 * Hosts a parent-area fragment under a custom title bar whose centre holds two text tabs. Clicking
 * a tab asks the fragment to switch pages, and both tabs are restyled only when the fragment
 * returns true; selectTab restyles them without asking the fragment. The second tab starts hidden,
 * and layoutTextViews reveals it and moves the first tab's label toward the middle of the bar.
 * Both text views are lateinit and are assigned only while the title bar's centre area is built,
 * so selectTab and layoutTextViews throw if called before that.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.page.fragment.ParentAreaFragment
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

class ParentAreaActivity : BaseActivity() {

    private lateinit var txtOptionalQuestion: TextView
    private lateinit var txtParentTopic: TextView

    /**
     * Lazy, so start and both tab click handlers share this single fragment instance.
     */
    private val parentAreaFragment: ParentAreaFragment by lazy {
        ParentAreaFragment()
    }


    companion object {
        val videoCourseIdKey = "key_video_course_id"
        val lessonIdKey = "key_lesson_id"
    }

    override fun start() {
        super.start()
        addFragment(parentAreaFragment)
    }

    /**
     * Selected tabs get 16sp blue fake-bold text, and unselected tabs get 14sp grey regular text;
     * callers always restyle both tabs together, so one is selected and the other is not.
     */
    private fun applyTabStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.textSize = 16f
            textView.textColor = ThemeColors.instance.toColorInt("#2F80ED")
            textView.paint.isFakeBoldText = true
        } else {
            textView.textSize = 14f
            textView.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
            textView.paint.isFakeBoldText = false
        }
    }

    /**
     * An anonymous title bar whose centre area is a horizontal row holding both tabs; its left
     * click finishes the activity.
     */
    override fun createTitleBar() = object : BaseTitleBar(this) {

        override fun customCenterAreaInRL(): View =
            LinearLayout(this@ParentAreaActivity).apply {
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = Toolbar.LayoutParams(matchParent, matchParent)

                // Starts at 16sp, bold and dark grey, which is neither of applyTabStyle's two
                // looks until a tab is first restyled.
                txtOptionalQuestion = addText(context.getContextString(R.string.activity_parent_area_tab_optional_question)) {
                    // Zero width with weight 1 splits the row evenly between the two tabs once
                    // both are shown.
                    layoutParams = LinearLayout.LayoutParams(0, matchParent).apply { weight = 1f }
                    gravity = Gravity.CENTER
                    textSize = 16f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                    paint.isFakeBoldText = true
                    singleLine = true
                    setOnClickListener {
                        // If the fragment refuses the switch, the highlight stays where it was, so
                        // the tabs never disagree with the page shown.
                        if (parentAreaFragment.switchToOptionalQuestion()) {
                            applyTabStyle(txtOptionalQuestion, true)
                            applyTabStyle(txtParentTopic, false)
                        }
                    }
                }

                txtParentTopic = addText(context.getContextString(R.string.activity_parent_area_tab_parent_topic)) {
                    layoutParams = LinearLayout.LayoutParams(0, matchParent).apply { weight = 1f }
                    // Stays hidden until layoutTextViews calls show.
                    hide()
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    leftPadding = context.dip(10)
                    textSize = 14f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                    singleLine = true
                    setOnClickListener {
                        // Same rule as the first tab: restyle only when the fragment reports that
                        // it switched.
                        if (parentAreaFragment.switchToParentTopic()) {
                            applyTabStyle(txtParentTopic, true)
                            applyTabStyle(txtOptionalQuestion, false)
                        }
                    }
                }

            }

    }.apply {
        setOnLeftClick { finish() }
    }

    /**
     * Position 0 highlights the first tab and 1 the second; any other value changes nothing. Only
     * the styling changes, and the fragment is not switched.
     */
    fun selectTab(position: Int) { 
        when(position) {
            0 -> {
                applyTabStyle(txtOptionalQuestion, true)
                applyTabStyle(txtParentTopic, false)
            }
            1 -> {
                applyTabStyle(txtOptionalQuestion, false)
                applyTabStyle(txtParentTopic, true)
            }
        }
    }

    /**
     * The first tab's text moves to its right edge with 10dp padding, and the second tab already
     * has 10dp left padding, so the two labels sit close together around the middle of the bar.
     */
    fun layoutTextViews() {
        txtOptionalQuestion.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        txtOptionalQuestion.rightPadding = dip(10)
        txtParentTopic.show()
    }


}
