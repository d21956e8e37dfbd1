/*
 * A confirmation sheet pinned to the bottom of the screen, built in the init block with a title
 * above a cancel and a confirm button separated by a thin divider. Each button runs its callback
 * and then dismisses the dialog at once. The window is resized and given a transparent background
 * on every resume. The title is kept in a field so a value set before the view exists is applied
 * in onStart.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.bold
import ai.ling.luka.app.extension.getAppString

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

import app.ui.theme.ColorPalette

class BottomDecisionDialog : BaseDialogFragment() {
    /**
     * The field is assigned before touching txtTitle, so the value is kept even when the lateinit
     * access throws and is swallowed here.
     */
    var title: String = ""
        set(value) {
            // txtTitle is only initialized once the view has been generated
            try {
                field = value
                txtTitle.text = value
            } catch (e:Exception) {}
        }
    private lateinit var txtTitle: TextView
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView

    /**
     * Default no-op callbacks. Each runs before dismissNow, so it fires while the fragment is
     * still attached.
     */
    var onCancelEvent: () -> Unit = {}

    var onConformEvent: () -> Unit = {}

    init {
        generateView {
            relativeLayout {
                backgroundColor = ColorPalette.instance.colorOf("#F7F7F7")
                lparams {
                    width = matchParent
                    height = dip(128)
                }
                txtTitle = addText {
                    // The init block runs at construction, while title is still "", so the real
                    // title is only shown after onStart or the setter.
                    text = title
                    textColor = ColorPalette.instance.colorOf("#222222")
                    textSize = 17f
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    width = matchParent
                    height = dip(79)
                }

                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    cancelButton = addText( getAppString(R.string.btn_cancel) ) {
                        textColor = ColorPalette.instance.colorOf("#888888")
                        textSize = 18f
                        setOnClickListener { _ ->
                            onCancelEvent()
                            dismissNow()
                        }
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        // With weight 1 on both buttons, they split the row equally around the
                        // 1-pixel divider.
                        weight = 1f
                    }

                    view{
                        backgroundColor = ColorPalette.instance.colorOf("#F7F7F7")
                    }.lparams {
                        // The width is a raw pixel value, not dip, so the divider stays one pixel
                        // on every screen density.
                        width = 1
                        height = dip(34)
                        topMargin = dip(8)
                    }

                    confirmButton = addText( bold(getAppString(R.string.btn_confirm)) ) {
                        textColor = ColorPalette.instance.colorOf("#FF7A1A")
                        textSize = 18f
                        setOnClickListener {
                            onConformEvent()
                            dismissNow()
                        }
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        weight = 1f
                    }
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    width = matchParent
                    height = dip(50)
                }
            }
        }
    }

    /**
     * Full width, wrap-content height and bottom gravity make the dialog a bottom sheet. Touching
     * outside dismisses it without calling onCancelEvent.
     */
    private fun updateWindowAttributes() {
        // The dialog can be null, and then nothing is changed.
        getDialog()?.let {
            it.setCanceledOnTouchOutside(true)
            val params = it.window?.attributes
            params?.width = matchParent
            params?.height = wrapContent
            // The attributes object is assigned back so the window applies the new size.
            it.window?.attributes = params
            it.window?.setGravity(Gravity.BOTTOM)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onResume() {
        // This runs before super.onResume on every resume, so the window settings are re-applied
        // each time.
        updateWindowAttributes()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // txtTitle exists by now, so a title stored before the view was built is shown.
        txtTitle.text = title
    }
}
