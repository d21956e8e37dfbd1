/*
 * Builds a centered dialog with a fixed-width rounded card: two text lines, a row of two captioned
 * images, a divider, and a two-button bar. All views are created once in init through setContent,
 * so the layout exists as soon as the dialog is constructed. A host assigns onConfirmClick;
 * tapping confirm runs that callback and then dismisses, while cancel only dismisses.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.textView
import android.graphics.Color
import android.view.Gravity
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
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view

class BookCaptureUploadConfirmDialog: BaseCenterDialog() {
    /**
     * Read when confirm is tapped, not when the view is built, so it can be assigned any time
     * before the tap. The default does nothing, so confirm then only closes the dialog.
     */
    var onConfirmClick: () -> Unit = {
    }
    /**
     * Assigned inside the init layout block through also, so it is set once construction finishes;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: TextView

    init {
        // Title, subtitle, front and bottom page samples side by side, a divider, then confirm and cancel buttons.
        setContent {
            verticalLayout {
                lparams {
                    // Fixes the card at 400 dp whatever the screen size; every child with
                    // matchParent width is measured against this.
                    width = dip(400)
                }
                topPadding = dip(22)
                backgroundResource = R.drawable.bg_round_r20

                textView(getString(R.string.book_capture_upload_confirm_title)) {
                    lparams {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    textSize = TextSizes.large()
                    textColor = Color.BLACK
                }
                textView(getString(R.string.book_capture_upload_confirm_subtitle)) {
                    lparams {
                        topMargin = dip(10)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    textSize = TextSizes.normal()
                    textColor = ColorConstants.ColorParser.parse("#9C9C9C")
                }

                // The row is horizontal by default, and each column has width 0 and weight 1f, so
                // the columns split the row equally, e.g. 200 dp each inside the 400 dp card.
                linearLayout {
                    lparams {
                        width = matchParent
                        // Sets both the top and bottom margin to 25 dp, spacing the image row from
                        // the subtitle above and the divider below.
                        verticalMargin = dip(25)
                    }
                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        imageView {
                            imageResource = R.drawable.icon_book_capture_upload_confirm_front_page
                        }
                        textView(getString(R.string.book_capture_upload_confirm_front)) {
                            lparams {
                                topMargin = dip(8)
                            }
                            textSize = TextSizes.normal()
                            textColor = ColorConstants.ColorParser.parse("#1D1D1D")
                        }
                    }
                        .lparams {
                            // Zero width with weight 1 makes the row share out its full width by
                            // weight instead of by each column's content size.
                            width = 0
                            weight = 1f
                        }

                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL
                        imageView {
                            imageResource = R.drawable.icon_book_capture_upload_confirm_bottom_page
                        }
                        textView(getString(R.string.book_capture_upload_confirm_bottom)) {
                            lparams {
                                topMargin = dip(8)
                            }
                            textSize = TextSizes.normal()
                            textColor = ColorConstants.ColorParser.parse("#1D1D1D")
                        }
                    }
                        .lparams {
                            width = 0
                            weight = 1f
                        }
                }
                // A full-width 1 dp line separating the image row from the button bar.
                view {
                    lparams {
                        width = matchParent
                        height = dip(1)
                    }
                    backgroundColor = ColorConstants.ColorParser.divider()
                }

                linearLayout {
                    textView(getString(R.string.book_capture_upload_confirm_button_text)) {
                        lparams {
                            width = 0
                            weight = 1f
                            height = matchParent
                        }
                        // Transparent, so the card's rounded background shows under the buttons.
                        backgroundColor = Color.TRANSPARENT
                        textColor = ColorConstants.ColorParser.parse("#0076F1")
                        textSize = TextSizes.large()
                        // The callback runs before dismiss. If onConfirmClick throws, dismiss is
                        // not reached.
                        onClick {
                            onConfirmClick()
                            dismiss()
                        }
                    }.also {
                        confirmButton = it
                    }
                    // A 1 dp vertical separator between the buttons; matchParent height makes it
                    // span the 44 dp bar.
                    view {
                        lparams {
                            width = dip(1)
                            height = matchParent
                        }
                        backgroundColor = ColorConstants.ColorParser.divider()
                    }
                    textView(getString(R.string.book_capture_upload_cancel_button_text)) {
                        lparams {
                            width = 0
                            weight = 1f
                            height = matchParent
                        }
                        backgroundColor = Color.TRANSPARENT
                        textColor = ColorConstants.ColorParser.parse("#8591A2")
                        textSize = TextSizes.large()
                        // Closes without calling onConfirmClick.
                        onClick {
                            dismiss()
                        }
                    }.also {
                        cancelButton = it
                    }
                }
                    .lparams {
                        // The bar is 44 dp tall. The buttons use matchParent height, so their
                        // click areas fill it.
                        width = matchParent
                        height = dip(44)
                    }
            }
        }
    }
}
