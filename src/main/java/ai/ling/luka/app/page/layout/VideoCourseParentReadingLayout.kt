/*
 * Builds a page with a scrollable course introduction at the top, a gradient start button below
 * it, and a fixed-size image laid over the button's top. createView must run before
 * setIntroduction, because createView assigns the text view that setIntroduction writes to. Button
 * clicks go through the onStartLessonClick property.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.getDrawable
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import app.ui.theme.ThemeColors

class VideoCourseParentReadingLayout: PageLayoutBase() {

    private lateinit var context: Context
    private lateinit var txtCourseIntroduction: TextView
    /**
     * The property is read at click time, not captured, so assigning a new lambda after createView
     * still changes what the button does; the default does nothing.
     */
    var onStartLessonClick: () -> Unit = {}

    override fun createView(context: Context): View {
        this.context = context
        return context.constraintLayout {
            horizontalPadding = dip(70)

            // Scrollable area holding the course introduction text
            val scrollView = nestedScrollView {
                // Generated ids let the constraints below refer to this view and to the button.
                id = View.generateViewId()

                txtCourseIntroduction = addTextDefaults {
                    gravity = Gravity.START
                    textColor = ThemeColors.getColorIntFromHex("#333333")
                    textSize = 16f
                    setLineSpacing(0f, 1.5f)
                }.let {
                    it.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                    it
                }
            }.lparams(matchParent, dip(205)) {
                // The area is fixed at 205dp tall, so a longer introduction scrolls instead of
                // pushing the button down.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = dip(77)
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            }

            val strStartLesson = getContextString(context, R.string.parent_start_reading)
            val btnStart = button {
                id = View.generateViewId()
                horizontalPadding = dip(44)
                verticalPadding = dip(15)
                textColor = ThemeColors.colorSecondary
                textSize = 20f
                backgroundDrawable = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    setColors(listOf(
                            ThemeColors.getColorIntFromHex("#5AA0FF"),
                            ThemeColors.getColorIntFromHex("#2F80ED")
                    ).toIntArray())
                    cornerRadius = dip(26).toFloat()
                }
                setOnClickListener {
                    onStartLessonClick()
                }
                text = strStartLesson
            }.lparams {
                // No size is given, so the button wraps its text and padding, sits just below the
                // scroll view, and aligns to the right edge inside the 70dp padding.
                topToBottom = scrollView.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Image aligned to the top of the start button
            imageView {
                id = View.generateViewId()
                backgroundDrawable = context.getDrawable(R.drawable.bg_btn_primary)
            }.lparams(dip(167), dip(52)) {
                // Constraining both left and right to the button centers the 167x52dp image over
                // it, 10dp below the button's top.
                topToTop = btnStart.id
                leftToLeft = btnStart.id
                rightToRight = btnStart.id
                leftMargin = dip(10)
                rightMargin = dip(10)
                topMargin = dip(10)
            }
        }
    }

    fun setIntroduction(introduction: String) {
        // Throws if called before createView, since the lateinit field is still unset.
        txtCourseIntroduction.text = introduction
    }
}
