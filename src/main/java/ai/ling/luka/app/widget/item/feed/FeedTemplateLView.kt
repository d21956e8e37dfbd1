/*
 * Shows a horizontally swiped carousel of banner cards, each a cover image under a blue gradient
 * strip holding a title and subtitle. The outer view owns a ViewPager2, and every bindData call
 * builds a fresh ItemAdapter over the data's items. That adapter is wired with a factory that
 * creates the private card view, a binder that fills it, and a click listener that passes the
 * whole data plus the clicked item to onItemClick. Card views build their layout once in init and
 * only swap image and text when bound.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * 轮播图模版
 */
class FeedTemplateLView(ctx: Context) : BaseItemView<TemplateType.L.Data>(ctx) {

    /**
     * One carousel page; its views are built in init and assigned to the lateinit fields there, so
     * bindData can use them safely afterwards.
     */
    private class FeedTemplateLItemView(ctx: Context) : BaseItemView<TemplateType.L.Data.ItemData>(ctx) {
        //宽高比例
        private val aspectRatio = 1.887f
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var txtSubtitle: TextView

        init {
            // The width matches the page width, which is the pager width less its 12dp padding on
            // each side. For example, a 1080px screen at density 3 gives 1080 - 72 = 1008px wide,
            // and 1008 / 1.887 gives a height of 534px.
            val ivWidth = screenWidth - dip(24)
            val ivHeight = (ivWidth / aspectRatio).toInt()
            relativeLayout {
                // Reserves 8dp of shadow on every side with an 8dp blur, so the card is drawn
                // inset inside its shadow.
                customView<ShadowLayout> {
                    setShadowLeft(dip(8))
                    setShadowRight(dip(8))
                    setShadowBottom(dip(8))
                    setShadowTop(dip(8))
                    setBlur(dip(8))

                    relativeLayout {
                        imgTemplateCover = imageView {
                            id = View.generateViewId()

                            scaleType = ImageView.ScaleType.CENTER_CROP
                            // The placeholder is set as the background, so it stays visible until
                            // the loaded image covers it.
                            backgroundResource = R.drawable.img_placeholder_video_course
                        }.lparams(width = ivWidth, height = ivHeight)

                        relativeLayout {
                            // An 84dp strip pinned to the bottom of the cover. Its gradient runs
                            // bottom to top between the two blues, giving the title a solid
                            // backdrop.
                            backgroundDrawable = createGradientDrawable(
                                listOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED")),
                                dip(4),
                                GradientDrawable.Orientation.BOTTOM_TOP)

                            verticalLayout {
                                txtTitle = addTextDefaults {
                                    id = View.generateViewId()
                                    textSize = 20f
                                    textColor = ThemeColors.colorSecondary
                                    gravity = Gravity.START
                                    singleLine = true
                                    // An alpha of 102 out of 255 makes the text shadow about 40%
                                    // opaque primary colour, offset 6px downward.
                                    setShadowLayer(6f, 0f, 6f, ThemeColors.colorPrimary.withAlpha(102))
                                }

                                txtSubtitle = addTextDefaults {
                                    id = View.generateViewId()
                                    textSize = 14f
                                    textColor = ThemeColors.parseColor("#888888")
                                    gravity = Gravity.START
                                    singleLine = true
                                    setShadowLayer(6f, 0f, 6f, ThemeColors.colorPrimary.withAlpha(102))
                                }.lparams {
                                    topMargin = dip(1)
                                }
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                width = matchParent
                                height = wrapContent
                            }
                            horizontalPadding = dip(20)
                            bottomPadding = dip(9)
                        }.lparams {
                            width = matchParent
                            height = dip(84)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                    }
                }
            }
        }

        /**
         * Loads the image with a 4dp corner radius, matching the radius passed to the gradient
         * strip.
         */
        override fun bindData(data: TemplateType.L.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4))
            txtTitle.text = data.title
            txtSubtitle.text = data.subtitle
        }
    }

    /**
     * Defaults to a no-op, so clicks do nothing until a caller assigns a handler.
     */
    var onItemClick: (data: TemplateType.L.Data, item: TemplateType.L.Data.ItemData) -> Unit = {_,_->}

    private val pager = customView<ViewPager2> {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        horizontalPadding = dip(12)
        // With clipping turned off, content is not cut off in the 12dp side padding.
        clipToPadding = false
        clipChildren = false
        // Keeps one page on each side of the current page created and laid out.
        offscreenPageLimit = 1
    }

    /**
     * The viewType argument is ignored because there is only one kind of page. ViewPager2 requires
     * its pages to match the parent, which is why both dimensions are matchParent.
     */
    private fun createItemView(parent: FeedTemplateLView, viewType: Int): View {
        return FeedTemplateLItemView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        }
    }

    private fun bindItemView(holder: ItemViewHolder, position: Int, viewType: Int, item: TemplateType.L.Data.ItemData) {
        holder.itemView.let {
            // The type check means any other kind of view is left unbound.
            if (it is FeedTemplateLItemView) {
                it.bindData(item)
            }
        }
    }

    private fun handleItemClick(adapter: ItemAdapter<TemplateType.L.Data.ItemData>, parent: FeedTemplateLView, data: TemplateType.L.Data, view: View, position: Int, viewType: Int) {
        // The looked-up item is forwarded together with the whole template data. If the lookup
        // yields null, the click does nothing.
        adapter.items[viewType]?.let { item ->
            parent.onItemClick(data, item)
        }
    }

    override fun bindData(data: TemplateType.L.Data) {
        // A new adapter is built on every bind, so the pager always shows exactly this data's
        // items.
        val adapter = ItemAdapter(data.items) { viewType ->  createItemView(this, viewType) }
        adapter.setItemBinder { holder, position, viewType, item ->  bindItemView(holder, position, viewType, item) }
        adapter.setOnItemClickListener { view, position, viewType ->  handleItemClick(adapter, this, data, view, position, viewType) }
        pager.adapter = adapter
    }
}
