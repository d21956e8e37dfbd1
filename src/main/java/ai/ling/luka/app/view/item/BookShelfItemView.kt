/*
 * Builds one book-shelf cell in code with Anko: a fixed-width column with a cover stack (shadow,
 * cover, tag overlay) above a title row and a subtitle row. The init block creates the views once
 * and keeps the cover, tag and two text views in lateinit fields. bindData then fills those fields
 * from a BooKShelfEntity. The cover is loaded with Glide and always gets rounded corners, and a
 * book whose status is not bookStatusNormal is also shown in grayscale.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.repo.entity.BooKShelfEntity
import ai.ling.luka.app.repo.entity.bookStatusNormal
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class BookShelfItemView(ctx: Context) : BaseItemView<BooKShelfEntity>(ctx) {

    /**
     * These four are assigned inside init, so they are set before bindData can be called on a
     * constructed view.
     */
    lateinit var imageView: ImageView
    lateinit var bookTag: ImageView
    lateinit var titleNameView: TextView
    lateinit var subtitleNameView: TextView

    init {
        verticalLayout {
            lparams {
                width = scaledSize(105)
            }
            gravity = Gravity.CENTER_HORIZONTAL

            // Children draw in the order they are declared, so the shadow sits behind the cover
            // and the tag is drawn last, on top.
            relativeLayout {
                lparams {
                    width = matchParent
                    height = scaledSize(120)
                }
                imageView {
                    lparams {
                        topMargin = dip(11)
                        marginStart = dip(3)
                        width = scaledSize(102)
                        height = scaledSize(103)
                        // Aligned right with an 11dp top margin, the shadow sits offset from the
                        // cover so its edge shows below it.
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    imageResource = R.drawable.book_shadows
                }

                imageView {
                    lparams {
                        width = scaledSize(100)
                        height = scaledSize(109)
                        marginEnd = dip(2)
                    }
                    // FIT_XY stretches any cover to the full 100 by 109 scaled box, ignoring its
                    // aspect ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                }.apply { imageView = this }

                imageView {
                    lparams {
                        width = scaledSize(97)
                        height = scaledSize(27)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        marginStart = dip(3)
                    }
                    imageResource = R.drawable.book_tag
                }.apply { bookTag = this }
            }

            // The colour set here is only the starting value, because bindData sets the title
            // colour on every call.
            titleNameView = addText {
                lparams {
                    width = matchParent
                    topMargin = dip(8)
                }

                singleLine = true
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                textSize = TextSizes.itemTextSize()
            }

            subtitleNameView = addText {
                lparams {
                    width = matchParent
                    topMargin = dip(4)
                }
                singleLine = true
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                textSize = TextSizes.itemTextSize()
            }
        }
    }

    /**
     * Both branches set the tag image, the title colour and the cover transformation, so each call
     * fully replaces what an earlier call set.
     */
    override fun bindData(data: BooKShelfEntity) {
        // One request is built here and both branches add their own transformation to it before
        // loading into imageView.
        val cornerRequest = Glide.with(context).load(data.coverUrl)
        if (data.status == bookStatusNormal) {
            bookTag.imageResource = R.drawable.book_tag
            titleNameView.textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
            // The corner radius is 8dp and the margin is 0.
            cornerRequest
                    .bitmapTransform(RoundedCornersTransformation(context, context.dip(8), 0))
                    .into(imageView)

        } else {
            // Any other status: gray tag, gray title and an extra cover transformation
            bookTag.imageResource = R.drawable.book_tag_gray
            titleNameView.textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
            // Grayscale runs first, then the same 8dp rounding as in the normal branch, so only
            // the colour differs.
            cornerRequest
                    .bitmapTransform(GrayscaleTransformation(context),
                            RoundedCornersTransformation(context, context.dip(8), 0))
                    .into(imageView)
        }
        // Name and brand are set the same way whatever the status.
        titleNameView.text = data.name

        subtitleNameView.text = data.brand
    }
}
