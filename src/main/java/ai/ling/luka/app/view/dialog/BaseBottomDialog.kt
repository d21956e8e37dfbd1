/*
 * The setters store values in fields that the layout block reads when generateView builds the
 * views. They also update the views once those exist, so they work before and after the build.
 * configureWindow pins the window to the bottom, full width, with a transparent background so that
 * the sheet's rounded top shows.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import app.ui.theme.ThemeColors
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * A dialog at the bottom of the screen: a bar with cancel, title and confirm (left out with
 * showButtons = false) above the subclass's createContentView.
 */
abstract class BaseBottomDialog(private val showButtons: Boolean = true) : BaseDialog() {

    /**
     * Kept in fields so that values set before the views exist are used when the layout is built.
     */
    private var titleText = ""
    private var contentText = ""
    private var cancelText = ""
    private var confirmText = ""
    private var confirmEnabled = true
    private var draggable = false
    /**
     * Both default to dismissing; a replacement action must dismiss the dialog itself if it should
     * close.
     */
    private var onCancel: () -> Unit = { dismiss() }
    private var onConfirm: () -> Unit = { dismiss() }

    /**
     * Null until the layout is built, and always null when showButtons is false, hence the
     * null-safe updates in every setter.
     */
    private var txtTitle: TextView? = null
    private var txtContent: TextView? = null
    private var txtCancel: TextView? = null
    private var txtConfirm: TextView? = null

    protected abstract fun createContentView(): View

    init {
        generateView {
            verticalLayout {
                backgroundDrawable = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    val r = dip(12).toFloat()
                    // Radii come in x,y pairs clockwise from the top-left, so only the two top
                    // corners get the 12 dp rounding.
                    cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                }
                if (showButtons) {
                    relativeLayout {
                        horizontalPadding = dip(20)
                        // An empty cancel text falls back to the shared string resource; confirm
                        // does the same below.
                        txtCancel = textView(cancelText.ifEmpty { getAppString(R.string.cancel) }) {
                            textSize = 16f
                            textColor = ThemeColors.toColorInt("#FF999999")
                            gravity = Gravity.CENTER_VERTICAL
                            setOnClickListener { onCancel() }
                        }.lparams(wrapContent, dip(50)) {
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        }
                        verticalLayout {
                            gravity = Gravity.CENTER
                            txtTitle = textView(titleText) {
                                textSize = 16f
                                textColor = ThemeColors.toColorInt("#FF333333")
                                // An empty title or subtitle is hidden, so the other one is
                                // centred alone.
                                if (titleText.isEmpty()) hide()
                            }
                            txtContent = textView(contentText) {
                                textSize = 12f
                                textColor = ThemeColors.toColorInt("#FF999999")
                                if (contentText.isEmpty()) hide()
                            }
                        }.lparams(wrapContent, dip(50)) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        txtConfirm = textView(confirmText.ifEmpty { getAppString(R.string.confirm) }) {
                            textSize = 16f
                            gravity = Gravity.CENTER_VERTICAL
                            // A disabled confirm ignores the tap; only its colour shows the state.
                            setOnClickListener { if (confirmEnabled) onConfirm() }
                        }.lparams(wrapContent, dip(50)) {
                            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        // Sets the confirm colour from confirmEnabled as it stood when the button
                        // was made.
                        applyConfirmEnabled()
                    }.lparams(matchParent, wrapContent)
                }
                // The subclass content goes below the bar, or stands alone when showButtons is
                // false.
                addView(createContentView())
                // The drag handler is attached only here, so setDraggable has an effect only if
                // called before the layout is built.
                if (draggable) dragToDismiss(this)
            }
        }
    }

    override fun configureWindow() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setTitleText(text: String) {
        titleText = text
        txtTitle?.apply { this.text = text; if (text.isEmpty()) hide() else show() }
    }

    fun setContentText(text: String) {
        contentText = text
        txtContent?.apply { this.text = text; if (text.isEmpty()) hide() else show() }
    }

    fun setCancelText(text: String) {
        cancelText = text
        // Unlike the build, an empty text here shows as empty rather than falling back to the
        // default label.
        txtCancel?.text = text
    }

    fun setConfirmText(text: String) {
        confirmText = text
        txtConfirm?.text = text
    }

    fun setOnCancel(action: () -> Unit) {
        onCancel = action
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    fun setOnCancelClick(action: () -> Unit) = setOnCancel(action)

    fun setOnConfirmClick(action: () -> Unit) = setOnConfirm(action)

    fun setConfirmEnabled(enabled: Boolean) {
        confirmEnabled = enabled
        applyConfirmEnabled()
    }

    /**
     * A draggable dialog follows a downward drag and closes when pulled down by a third of its height.
     */
    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    private fun applyConfirmEnabled() {
        // Does nothing while the confirm view is null; the build calls it again once the view
        // exists.
        txtConfirm?.textColor = ThemeColors.toColorInt(if (confirmEnabled) "#FFFFC107" else "#FFDDDDDD")
    }

    private fun dragToDismiss(sheet: View) {
        var downY = 0f
        // rawY is used because translationY moves the sheet, so view-relative y would shift under
        // the finger.
        sheet.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downY = event.rawY
                MotionEvent.ACTION_MOVE -> v.translationY = maxOf(0f, event.rawY - downY)
                // A 600 px sheet closes when released more than 200 px down and otherwise snaps
                // back.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    if (v.translationY > v.height / 3f) dismiss() else v.translationY = 0f
            }
            // Returning true for every action, down included, is what keeps the move and up events
            // coming here.
            true
        }
    }
}
