/*
 * Builds a bottom-anchored choice dialog with two side-by-side options and a cancel row below a
 * divider. The view tree is described once in the constructor, and the view handles are kept in
 * lateinit fields. Callers assign onLeftClick and onRightClick; tapping either column runs the
 * matching callback and then calls dismissDialog. Cancel calls only dismissDialog. Each onResume
 * stretches the window to full width, pins it to the bottom and clears its background.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.extension.addClickEffect
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class BookCaptureTypeDialog: BaseDialogFragment() {

    private lateinit var titleView: TextView

    private lateinit var scanCodeImage: ImageView
    private lateinit var scanCodeLabel: TextView
    private lateinit var scanCodeHint: TextView

    private lateinit var coverImage: ImageView
    private lateinit var coverLabel: TextView
    private lateinit var coverHint: TextView

    private lateinit var cancelButton: TextView

    /**
     * Run when the left (scan-code) column is tapped. It is read at tap time, so any assignment
     * made before the tap takes effect. The default is empty, so an unassigned tap only calls
     * dismissDialog.
     */
    var onLeftClick: () -> Unit = {}

    /**
     * Run when the right (cover) column is tapped, with the same timing and empty default as
     * onLeftClick.
     */
    var onRightClick: () -> Unit = {}

    /**
     * The layout lambda is passed to createUi here. The lateinit view fields are assigned inside
     * that lambda, so they hold values only once it has run.
     */
    init {
        createUi {
            verticalLayout {
                lparams {
                    width = matchParent
                    height = wrapContent
                }
                backgroundColor = ColorConstants.backgroundColor()
                titleView = addText(context.getStringRes(R.string.book_capture_dialog_title)) {
                    lparams {
                        width = matchParent
                        topMargin = dip(28)
                    }
                    textSize = TextSizes.captionSize()
                    textColor = ColorConstants.parse("#B5B5B5")
                }
                linearLayout {
                    lparams {
                        width = matchParent
                        topPadding = dip(43)
                    }
                    // scan code option
                    verticalLayout {
                        lparams {
                            // A width of 0 with weight 1 in both columns splits the row's width
                            // equally. For example, a 360 dp row gives each column 180 dp whatever
                            // its content.
                            width = 0
                            weight = 1F
                        }
                        gravity = Gravity.CENTER_HORIZONTAL
                        scanCodeImage = imageView {
                            imageResource = R.drawable.icon_book_capture_scan_code
                        }
                        verticalLayout {
                            lparams {
                                topMargin = dip(20)
                                bottomMargin = dip(42)
                            }
                            scanCodeLabel = addText(context.getStringRes(R.string.book_capture_dialog_scan_code)) {
                                textSize = TextSizes.captionSize()
                            }
                            scanCodeHint = addText(context.getStringRes(R.string.book_capture_dialog_recommend)) {
                                textSize = TextSizes.titleSize()
                                textColor = ColorConstants.parse("#FFA106")
                            }
                        }
                        // The whole column is the tap target, not only the image or text. The
                        // callback runs before dismissDialog, so the caller's action starts while
                        // the dialog is still attached.
                        onClick {
                            this@BookCaptureTypeDialog.onLeftClick()
                            this@BookCaptureTypeDialog.dismissDialog()
                        }
                    }

                    // scan cover option
                    verticalLayout {
                        lparams {
                            // This column has the same zero width and weight of 1 as the left one,
                            // which keeps the two columns equal.
                            width = 0
                            weight = 1F
                        }
                        gravity = Gravity.CENTER_HORIZONTAL
                        coverImage = imageView {
                            imageResource = R.drawable.icon_book_capture_scan_cover
                        }
                        linearLayout {
                            lparams {
                                topMargin = dip(20)
                            }
                            coverLabel = addText(context.getStringRes(R.string.book_capture_dialog_scan_cover)) {
                                textSize = TextSizes.captionSize()
                            }
                            coverHint = addText(context.getStringRes(R.string.book_capture_dialog_recommend)) {
                                textSize = TextSizes.titleSize()
                                textColor = ColorConstants.parse("#FFA106")
                                addClickEffect(this)
                            }
                        }
                        // This mirrors the left column but invokes onRightClick before
                        // dismissDialog.
                        onClick {
                            this@BookCaptureTypeDialog.onRightClick()
                            this@BookCaptureTypeDialog.dismissDialog()
                        }
                    }
                }

                view {
                    lparams {
                        width = matchParent
                        // A height of 1 is a raw pixel value, not dip, so the divider stays one
                        // physical pixel thick on every screen density.
                        height = 1
                    }
                    backgroundColor = ColorConstants.parse("#E4E3E3")
                }

                // Cancel invokes neither callback. It only calls dismissDialog, so neither
                // onLeftClick nor onRightClick runs.
                cancelButton = addText(context.getStringRes(R.string.global_common_cancel)) {
                    lparams {
                        width = matchParent
                        height = dip(62)
                    }
                    backgroundResource = R.drawable.bg_default
                    textSize = TextSizes.bodySize()
                    textColor = ColorConstants.parse("#666666")
                    onClick {
                        this@BookCaptureTypeDialog.dismissDialog()
                    }
                }
            }
        }
    }

    /**
     * The window settings are reapplied on every resume, before super.onResume. requireDialog
     * throws IllegalStateException if there is no dialog, and window!! throws NullPointerException
     * if the dialog has no window.
     */
    override fun onResume() {
        // The attributes object is read, changed and assigned back so the window applies the new
        // size. Full width with wrap-content height lets the layout decide how tall the sheet is.
        requireDialog().window!!.attributes = requireDialog().window!!.attributes.also {
            it.width = matchParent
            it.height = wrapContent
        }
        requireDialog().window!!.setGravity(Gravity.BOTTOM)
        // A transparent window background leaves the layout's own background color as the only
        // visible fill.
        requireDialog().window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        super.onResume()
    }
}
