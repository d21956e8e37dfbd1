/*
 * Shows a single wrap-content image from imageResId in a BaseDialog; the init block hands
 * generateView a builder that creates the ImageView, and onResume re-applies imageResId so a value
 * assigned after construction is shown on the next resume.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ai.ling.luka.app.view.dialog.BaseDialog
import org.jetbrains.anko.imageView

class SimpleCenterImgDialog : BaseDialog() {
    // drawable resource id shown in the center
    @DrawableRes
    var imageResId = R.drawable.ic_clock_in_removed_tip
    /**
     * Null until the generateView block has built the view; the ?. call in onResume then skips the
     * update.
     */
    private var imageView: ImageView? = null

    init {
        generateView {
            imageView = imageView {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setImageResource(imageResId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        imageView?.setImageResource(imageResId)
    }
}
