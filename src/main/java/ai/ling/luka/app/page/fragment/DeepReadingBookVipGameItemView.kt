/*
 * Shows one game image from a URL string, sized to the screen width minus 72dp at a 1080:1920
 * height-to-width ratio. A bottom-aligned white overlay of the same size, with a centred vip icon,
 * sits over the image. The overlay is hidden only when the user is logged in, has a child and a
 * robot, and the item was built with isVip true. updateItem also shrinks the overlay for the first
 * item.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import app.settings.PreferenceStore
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.theme.ThemeColors
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout

@SuppressLint("ViewConstructor")
class DeepReadingBookVipGameItemView constructor(context: Context, private val isVip: Boolean) : BaseItemView<String>(context) {

    private lateinit var imageView: ImageView
    private lateinit var noVipTipLayout: RelativeLayout
    private lateinit var vipIcon: ImageView
    private var firstItem = false

    /**
     * Only loads the image and leaves the overlay size untouched.
     */
    override fun bindData(data: String) {
        imageView.loadImageUrl(data)
    }

    fun updateItem(data: String, isFirstItem: Boolean) {
        firstItem = isFirstItem
        imageView.loadImageUrl(data)
        if (firstItem) {
            // Shrinks the overlay to three quarters of its current height using integer division,
            // so 486 becomes 364.
            noVipTipLayout.layoutParams.height = noVipTipLayout.layoutParams.height * 3 / 4
        }
    }

    init {
        relativeLayout {
            // With a 1080px screen and a density of 3, dip(72) is 216, giving itemWidth 864 and
            // itemHeight 864 * 1080 / 1920 = 486.
            val itemWidth = context.resources.displayMetrics.widthPixels - dip(72)
            // keeps a 1920x1080 aspect ratio
            val itemHeight = itemWidth * 1080 / 1920
            imageView = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundResource = R.drawable.image_placeholder
            }.lparams(
                width = itemWidth,
                height = itemHeight
            )

            relativeLayout {
                id = View.generateViewId()

                // Checked once, when the view is built. Later login or vip changes don't update an
                // existing item.
                val checkedUser =
                    PreferenceStore.isLoggedIn() && PreferenceStore.hasChild() && PreferenceStore.hasRobot() && isVip
                if (checkedUser) {
                    hide()
                } else {
                    show()
                }
                vipIcon = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.icon_vip
                }.lparams {
                    centerInParent()
                }
                // The overlay matches the image size and is bottom-aligned, so when shown it
                // covers the image completely.
                backgroundColor = ThemeColors.parseColor("#FFFFFF")
            }.lparams(
                width = itemWidth,
                height = itemHeight
            ) {
                alignParentBottom()
            }.also { noVipTipLayout = it }
        }
    }
}
