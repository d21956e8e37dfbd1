/*
 * Builds a bottom button inside a frame and keeps it above the soft keyboard. createBottomView
 * creates the views and applies the current enabled state. setButtonEnabled records whether taps
 * run the click action and recolours the rounded background. adaptToKeyBoardMove attaches a layout
 * listener to the activity's decor view, which moves the frame up by the keyboard's height.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.extension.createGradientDrawable
import app.ui.theme.ThemeColors
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

/**
 * A bottom button that rises above the soft keyboard while the keyboard is open. It is greyed and
 * does nothing until setButtonEnabled(true).
 */
class KeyBoardTopAdaptiveButton {

    private var bottomView: View? = null
    private var button: TextView? = null
    private var onClick: () -> Unit = {}
    /**
     * Checked on each tap instead of setting isEnabled, so a disabled button still receives taps
     * but ignores them.
     */
    private var clickable = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun createBottomView(context: Context, text: String): View {
        val view = context.frameLayout {
            button = textView(text) {
                gravity = Gravity.CENTER
                textSize = 16f
                textColor = ThemeColors.toColorInt("#FFFFFFFF")
                setOnClickListener { if (clickable) onClick() }
            }.lparams(width = matchParent, height = dip(48)) {
                leftMargin = dip(20)
                rightMargin = dip(20)
                bottomMargin = dip(16)
            }
        }
        bottomView = view
        // Applies a state that was set before the view existed, because setButtonEnabled skips
        // recolouring while button is null.
        setButtonEnabled(clickable)
        return view
    }

    fun setOnButtonClick(click: () -> Unit) {
        onClick = click
    }

    fun setButtonEnabled(enabled: Boolean) {
        clickable = enabled
        button?.let {
            val color = ThemeColors.toColorInt(if (enabled) "#FFFFC107" else "#FFDDDDDD")
            it.backgroundDrawable = createGradientDrawable(listOf(color, color), it.context.dip(24).toFloat())
        }
    }

    /**
     * Lifts the bottom view by the keyboard's height whenever the window's visible frame shrinks.
     */
    fun adaptToKeyBoardMove(activity: Activity?) {
        val root = activity?.window?.decorView ?: return
        // A listener left by an earlier call is removed from this decor view before the new one is
        // added.
        layoutListener?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // The gap between the decor view's bottom and the visible frame's bottom is taken as
            // the keyboard's height.
            val keyboardHeight = root.height - visible.bottom
            // A gap of a fifth of the root height or less counts as no keyboard. With a 2000px
            // root, a 300px gap leaves the view in place, while an 800px gap lifts it by 800px.
            bottomView?.translationY = if (keyboardHeight > root.height / 5) -keyboardHeight.toFloat() else 0f
        }
        layoutListener = listener
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
