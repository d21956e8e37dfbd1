/*
 * Builds a bottom-anchored dialog offering album and camera as image sources, plus a cancel bar,
 * all laid out in code with Anko builders when the object is constructed. The host assigns the
 * three callback properties. Taps on the album and camera columns only invoke their callbacks,
 * while the bottom bar invokes its callback and then dismisses the dialog if it is shown. onResume
 * stretches the window to full width, pins it to the screen bottom and clears its background so
 * only the built layout is visible.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.dip

class ImagePickMethodDialog : BaseDialogFragment() {
    /**
     * These are assigned inside the init builder; being lateinit, reading one before that block
     * has run throws.
     */
    private lateinit var optionsLayout: LinearLayout
    private lateinit var cameraIcon: ImageView
    private lateinit var cameraLabel: TextView
    private lateinit var bottomBar: RelativeLayout

    /**
     * A color matrix with saturation zero, so any drawable this filter is applied to renders in
     * shades of gray.
     */
    private val grayscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply {
        setSaturation(0f)
    })
    /**
     * Defaults are no-op lambdas, so a tap before the host assigns a callback does nothing instead
     * of failing.
     */
    var onCameraBtnClick: () -> Unit = {}
    var onGalleryBtnClick: () -> Unit = {}
    var onNegativeBtnClick: () -> Unit = {}

    /**
     * The layout passed to generateView is built here, so the view tree is described at
     * construction rather than in a lifecycle callback.
     */
    init {
        generateView {
            relativeLayout {
                lparams {
                    width = matchParent
                    // The fixed 280dp height is shared by the 63dp bottom bar and the top-aligned
                    // content block with its 25dp top and 45dp bottom margins.
                    height = dip(280)
                }
                backgroundColor = ThemeColors.colorSecondary

                bottomBar = relativeLayout {
                    lparams {
                        width = matchParent
                        height = dip(63)
                        // Pinned to the bottom while the options block is pinned to the top, so
                        // the two do not overlap as long as the options fit in the remaining
                        // height.
                        alignParentBottom()
                    }
                    addText(getAppString(R.string.ai_ling_luka_pick_image_text_hint)) {
                        lparams {
                            centerInParent()
                        }
                        textSize = TextSizes.largeTextSize
                        textColor = ThemeColors.getColorInt("#333333")
                    }
                    // A 1dp line along the bar's top edge separates it from the options above.
                    view {
                        backgroundColor = ThemeColors.colorDivider
                    }.lparams(matchParent, dip(1)) {
                        alignParentTop()
                    }
                    // The callback runs before dismissal, so the host learns of the cancel while
                    // the dialog is still up; dismiss is skipped when isShown is false.
                    onClick {
                        onNegativeBtnClick()
                        if (isShown) {
                            dismiss()
                        }
                    }
                }
                verticalLayout {
                    addText(getAppString(R.string.ai_ling_luka_pick_image_title)) {
                        textSize = 17f
                        textColor = ThemeColors.getColorInt("#333333")
                    }.lparams(matchParent, wrapContent) {
                        bottomMargin = dip(22)
                    }

                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL

                        verticalLayout {
                            gravity = Gravity.CENTER_HORIZONTAL

                            imageView {
                                imageResource = R.drawable.ic_pick_image_album
                            }.lparams {
                                width = dip(70)
                                height = dip(70)
                            }
                            addText(getAppString(R.string.ai_ling_luka_pick_image_text_album)) {
                                lparams {
                                    topMargin = dip(18)
                                }
                                textSize = 15f
                                textColor = ThemeColors.colorText
                            }
                            // Unlike the bottom bar, this handler does not dismiss the dialog, so
                            // closing it after a choice is left to the callback.
                            onClick {
                                onGalleryBtnClick()
                            }
                        }.lparams {
                            // Both columns have weight 1, so the row's width is split evenly
                            // between album and camera.
                            weight = 1f
                        }
                        optionsLayout = verticalLayout {
                            gravity = Gravity.CENTER_HORIZONTAL

                            cameraIcon = imageView {
                                imageResource = R.drawable.ic_pick_image_camera
                            }.lparams {
                                width = dip(70)
                                height = dip(70)
                            }
                            cameraLabel = addText(getAppString(R.string.ai_ling_luka_pick_image_text_camera)) {
                                lparams {
                                    topMargin = dip(18)
                                }
                                textSize = TextSizes.mediumTextSize
                                textColor = ThemeColors.colorText
                            }
                            onClick {
                                onCameraBtnClick()
                            }
                        }.lparams {
                            weight = 1f
                        }
                    }
                }.lparams(matchParent, wrapContent) {
                    alignParentTop()
                    topMargin = dip(25)
                    bottomMargin = dip(45)
                }
            }
        }
    }

    /**
     * The dialog and its window are null-checked, so if the fragment has no dialog this does
     * nothing. Width match_parent with bottom gravity makes the window span the screen edge. The
     * transparent background drawable removes the default window frame, leaving only the layout's
     * own background color.
     */
    override fun onResume() {
        dialog?.apply {
            val attributes = window?.attributes
            attributes?.width = matchParent
            attributes?.height = wrapContent
            window?.attributes = attributes
            window?.setGravity(Gravity.BOTTOM)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }
}
