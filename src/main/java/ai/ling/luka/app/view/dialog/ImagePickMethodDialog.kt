/*
 * Shows a bottom sheet that offers taking a picture or choosing one from the gallery, plus a
 * cancel bar. The whole view tree is declared once in the init block through buildUi, and onResume
 * then stretches the dialog window to full width at the bottom of the screen. The two option rows
 * call the onCameraBtnClick and onGalleryBtnClick properties, which callers replace to receive the
 * choice. The cancel bar only dismisses the dialog and reports nothing back.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseDialogFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.textView

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ImagePickMethodDialog : BaseDialogFragment() {
    private val grayFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
    /**
     * These lateinit views are assigned inside the buildUi block, so reading them before that
     * block has run throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraIcon: ImageView
    private lateinit var cameraText: TextView
    private lateinit var cameraLayout: LinearLayout
    private lateinit var cancelLayout: RelativeLayout

    init {
        buildUi {
            relativeLayout {
                lparams {
                    width = matchParent
                    // Fixed 223dp sheet: the 61dp cancel bar takes the bottom, leaving 162dp for
                    // the options, whose 43dp top margin plus 52dp icon plus 20dp gap puts their
                    // labels at 115dp from the top.
                    height = dip(223)
                }
                backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

                // Cancel bar pinned to the bottom, with a separator line on top
                cancelLayout = relativeLayout {
                    lparams {
                        width = matchParent
                        height = dip(61)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }

                    textView(string(R.string.global_common_cancel)) {
                        lparams {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        textSize = TextSizes.primary()
                        textColor = ResourceManager.color(AppColor.MAIN_THEME)
                    }

                    view {
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }.lparams {
                        width = matchParent
                        height = dip(1)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }

                    onClick {
                        // Dismisses only when isShown is true, so a tap on a sheet that is not
                        // showing does nothing.
                        if (isShown) {
                            dismiss()
                        }
                    }
                }

                cameraLayout = verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL

                    cameraIcon = imageView {
                        lparams {
                            width = dip(52)
                            height = dip(52)
                        }
                        setImageDrawable(ResourceManager.icon(IconString.ICON_CAMERA))
                    }

                    cameraText = textView(string(R.string.user_info_dialog_take_picture)) {
                        lparams {
                            topMargin = dip(20)
                        }
                        textSize = TextSizes.secondary()
                        textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY), 0.7f)
                    }

                    // The lambda reads onCameraBtnClick at click time, so a handler assigned after
                    // the views are built is still the one that runs.
                    onClick { onCameraBtnClick() }
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    topMargin = dip(43)
                    // The left and right 85dp margins set the camera and gallery columns
                    // symmetrically about the center.
                    leftMargin = dip(85)
                }

                verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL

                    imageView {
                        lparams {
                            width = dip(52)
                            height = dip(52)
                        }
                        setImageDrawable(ResourceManager.icon(IconString.ICON_GALLERY))
                    }

                    textView(string(R.string.user_info_dialog_gallery)) {
                        lparams {
                            topMargin = dip(20)
                        }
                        textSize = TextSizes.secondary()
                        textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY), 0.7f)
                    }

                    // Like the camera row, this reads the property when tapped, so the default
                    // no-op runs if no handler was set.
                    onClick {
                        onGalleryBtnClick()
                    }
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    topMargin = dip(43)
                    rightMargin = dip(85)
                }
            }
        }
    }

    override fun onResume() {
        // Full-width sheet at the bottom of the screen with a transparent window background
        dialog.window.apply {
            // Assigning the modified attributes back through the setter is what makes the window
            // apply the new width and height. Changing the copy alone would not update the window.
            attributes = attributes.apply {
                width = matchParent
                height = wrapContent
            }
            setGravity(Gravity.BOTTOM)
            // The transparent window background lets only the sheet's own background show, so its
            // edges are not framed by the default dialog background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        super.onResume()
    }

    /**
     * Both callbacks default to empty lambdas, so a tap before a caller assigns them is silently
     * ignored. Neither callback dismisses the dialog.
     */
    var onCameraBtnClick: () -> Unit = {}
    var onGalleryBtnClick: () -> Unit = {}
}
