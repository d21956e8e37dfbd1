/*
 * Shows one book as a card: the constructor resizes the inherited cover image and text views, and
 * bindData fills them from a BookEntity, loading the cover through Glide and showing or hiding the
 * shelf tag on every bind.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.resizeImageUrlWidth
import ai.ling.luka.app.repo.entity.BookEntity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.margin
import org.jetbrains.anko.singleLine

class BookItemView(val ctx: Context) : CommonItemView<BookEntity>(ctx) {
    init {
        (imageView.layoutParams as LinearLayout.LayoutParams).apply {
            width = imageView.dip(158)
            height = imageView.dip(158)
            margin = imageView.dip(4)
            bottomMargin = imageView.dip(8)
        }
            .let { imageView.layoutParams = it }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setBackgroundResource(R.drawable.bg_round_10)
        }
        addClickEffect(this)
        titleNameView.singleLine = true
        subtitleNameView.singleLine = true
    }

    override fun getItemBounds(): Rect? {
        // Reports an all-zero rectangle rather than measured bounds.
        return Rect(0, 0, 0, 0)
    }

    override fun bindData(data: BookEntity) {
        titleNameView.text = data.name
        subtitleNameView.text = data.brand
        // Requests the cover at half the screen width in pixels, e.g. 540 on a 1080px screen, then
        // center-crops it and rounds its corners by 10dp.
        Glide.with(context).load(data.coverUrl.resizeImageUrlWidth(context.displayMetrics.widthPixels/2).toString())
                .placeholder(R.drawable.place_holder_book_cover)
                .bitmapTransform(com.bumptech.glide.load.resource.bitmap.CenterCrop(context), RoundedCornersTransformation(context, context.dip(10), 0))
                .into(imageView)
        if (data.isInBookshelf) {
            bookInShelfTagView.show()
        } else {
            bookInShelfTagView.hide()
        }
    }
}
