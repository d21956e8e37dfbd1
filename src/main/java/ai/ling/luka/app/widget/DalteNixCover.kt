/*
 * Builds a fixed-size book cover tile. A cover image sits over a placeholder background, with a
 * thin strip on its left edge, and a hidden bottom-right corner holds a gradient badge and a
 * collect checkbox. A stretched overlay image sits to the right of the cover. Callers set the
 * cover URL, show or hide the collect corner and sync the checkbox state. A tap on the checkbox
 * passes through an authority check before collectClick is called. Setting isCoverGray applies
 * grayscale to the cover image. Every view reference is assigned in the constructor, so the public
 * setters work on any constructed instance.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.ActionWithUserAuthorityLevel
import ai.ling.luka.app.page.startActivityWithAuthority
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import kotlin.properties.Delegates

class DalteNixCover : LinearLayout {
    private lateinit var bookCover: ImageView
    /**
     * Built on first use by the checkbox; the negated state attribute selects the unselected image
     * whenever the box is not checked.
     */
    private val checkBoxDrawable by lazy {
        StateDrawableFactory.addStateImages(
                StateListDrawable(),
                android.R.attr.state_checked, R.drawable.common_like_selected_72px,
                -android.R.attr.state_checked, R.drawable.common_like_unselected_72px)
    }

    private var collectVisible = false

    /**
     * Defaults to a no-op; it receives the checkbox and its state after the click has already
     * flipped it.
     */
    var collectClick: (checkBox: CheckBox, isChecked: Boolean) -> Unit = { _, _ ->}

    private lateinit var cbCollectedButton: CheckBox
    private lateinit var collectContainer: RelativeLayout
    /**
     * The observer runs after every assignment, even one that keeps the same value; the initial
     * false never triggers it.
     */
    var isCoverGray: Boolean by Delegates.observable(false) { _, _, newValue ->
        bookCover.setGrayscale(newValue)
    }

    constructor(ctx: Context) : super(ctx) {
        linearLayout {
            relativeLayout {
                bookCover = imageView {
                    id = generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundResource(R.mipmap.ico_translucent_pic)
                }.lparams(matchParent, matchParent)
                // A narrow 6dp strip, pinned to the left edge at full height.
                imageView(R.drawable.w_711_icon) {

                }.lparams(dip(6), matchParent) {
                    alignParentLeft()
                    centerVertically()
                }
                relativeLayout {
                    // Starts hidden; only setCollectVisible(true) reveals the collect corner.
                    hide()
                    imageView {
                        backgroundDrawable = GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.BR_TL
                            colors = intArrayOf(ThemeColors.instance.toColorInt("#FF000000"), ThemeColors.instance.toColorInt("#8C000000"))
                            setGradientCenter(0f, 0f)
                            // Only the top-left corner is rounded, at 29dp on both axes inside the
                            // 34dp square, so the badge curves toward the cover's middle.
                            cornerRadii = floatArrayOf(dip(29).toFloat(), dip(29).toFloat(), 0f, 0f, 0f, 0f, 0f, dip(29).toFloat())
                        }
                    }.lparams(dip(34), dip(34)) {
                        alignParentRight()
                        alignParentBottom()
                    }
                    // Aligned to the same bottom-right corner as the gradient, so the checkbox
                    // draws on top of it.
                    cbCollectedButton = checkBox {
                        setButtonDrawable(checkBoxDrawable)
                        setOnClickListener {
                            // Without the required authority the check state is toggled back; otherwise the collect callback runs
                            ctx.startActivityWithAuthority(ActionWithUserAuthorityLevel.HasChild, {
                                isChecked = !isChecked
                            }, {
                                // isChecked is read after the click toggled it, so the callback
                                // gets the new state.
                                collectClick(this, isChecked)
                            })
                        }
                    }.lparams {
                        alignParentRight()
                        alignParentBottom()
                    }
                }.also {
                    collectContainer = it
                }.lparams {
                    alignParentRight()
                    alignParentBottom()
                }
            }.lparams {
                // Fixes the cover area at 97 by 121dp regardless of the loaded image size.
                height = dip(121)
                width = dip(97)
            }
            // A 6dp right-edge overlay, stretched with FIT_XY to the full height.
            imageView(R.mipmap.fg_book_cover_main){
                scaleType = ImageView.ScaleType.FIT_XY
            }.lparams(dip(6), matchParent)
        }
    }

    fun setBookCoverUrl(imageUrl: String){
        // Empty or whitespace-only URLs fall back to a bundled image instead of a network load.
        if (imageUrl.isNotBlank()) {
            bookCover.loadImageUrl(imageUrl)
        } else {
            bookCover.setImageResource(R.mipmap.ico_fairy_tale_decorate)
        }
    }

    fun setCollectVisible(value: Boolean) {
        collectVisible = value
        if (value) {
            collectContainer.show()
        } else {
            collectContainer.hide()
        }
    }

    fun setCollectedButtonStatus(isCollected: Boolean) {
        // Setting isChecked in code does not fire the click listener, so collectClick is not
        // called and no authority check runs.
        cbCollectedButton.isChecked = isCollected
    }

}
