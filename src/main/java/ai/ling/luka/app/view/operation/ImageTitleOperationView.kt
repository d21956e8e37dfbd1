/*
 * Shows an operation item's title image in a 64dp-high ImageView, aligned left and centred
 * vertically, and loads it with Glide. createContentView supplies the single ImageView that
 * bindData later fills, so it must run first.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.media.ImageTitleOperationItem
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

open class ImageTitleOperationView(ctx: Context) : BaseOperationView(ctx) {
    private lateinit var imageView: ImageView
    override fun createContentView(): View? {
        imageView = ImageView(ctx)
        return imageView
    }

    /**
     * Other item types get only the base bind.
     */
    override fun bindData(data: BaseOperationItem) {
        super.bindData(data)
        if (data is ImageTitleOperationItem) {
            val image_url = data.image_url
            // A blank URL clears any earlier image and returns before the layout is touched.
            if (image_url.isNullOrBlank()) {
                Glide.with(context)
                    .load(null as String?)
                    .into(imageView)
                return
            }

            // The height is fixed at 64dp and the width wraps content, so FIT_START scales the
            // image to that height and draws it from the left edge; the rules take effect only
            // inside a RelativeLayout parent.
            imageView.layoutParams = RelativeLayout.LayoutParams(wrapContent, context.dip(64)).apply {
                this.addRule(RelativeLayout.CENTER_VERTICAL)
                this.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }

            imageView.scaleType = ImageView.ScaleType.FIT_START

            Glide.with(context)
                .load(data.image_url)
                .into(imageView)
        }
    }

    /**
     * Maps 1 to CENTER_INSIDE and any other value to CENTER_CROP.
     */
    private fun setScaleType(scale_type: Int) {
        var scaleType = ImageView.ScaleType.CENTER_CROP
        when(scale_type) {
            0 -> scaleType = ImageView.ScaleType.CENTER_CROP
            1 -> scaleType = ImageView.ScaleType.CENTER_INSIDE
            else -> scaleType = ImageView.ScaleType.CENTER_CROP
        }

        imageView.scaleType = scaleType
    }
}
