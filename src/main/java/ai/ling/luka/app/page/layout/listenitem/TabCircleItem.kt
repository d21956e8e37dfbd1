/*
 * Shows a listen homepage entry's classifications as a list of icon-and-title tiles and reports
 * which one was tapped. The constructor puts a ListenClassListItem inside a RelativeLayout. Each
 * bind builds a fresh ItemAdapter over data.classes and hands it to that list. The adapter creates
 * one ListenClassificationItemView per tile, and its binder fills the tile from
 * data.classes[position] and installs an ItemClickListener that passes the tapped entry to
 * onClassificationClick. Tiles are a quarter of screenWidth wide, with a fixed-ratio icon above a
 * one-line title, and their outer margins depend on the entry's fromPage.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import com.bumptech.glide.request.target.Target
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.listen.FromPageEnum
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.model.homepage.ClassificationEntity
import app.model.homepage.ListenHomepageEntity
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import com.bumptech.glide.load.resource.drawable.GlideDrawable

class TabCircleItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    lateinit var listItem: ListenClassListItem

    private var adapter: ItemAdapter<ClassificationEntity>? = null
    /**
     * The default does nothing. ItemClickListener reads this property at click time, so a callback
     * assigned after bind still receives clicks.
     */
    var onClassificationClick = { _: ClassificationEntity -> }

    init {
        val root = RelativeLayout(ctx)

        listItem = ListenClassListItem(root.context).apply {
            root.addView(this)
        }

        addView(root)
    }

    override fun bind(data: ListenHomepageEntity) {
        // A new adapter is made on every bind. Its factory ignores position and always returns a
        // fresh tile view.
        val itemAdapter = ItemAdapter<ClassificationEntity>(data.classes, { position ->
            createItemView(this, position)
        })
        adapter = itemAdapter

        listItem.setAdapter(itemAdapter)
        itemAdapter.setItemBinder { holder, view, position, item ->
            bindClassificationItem(data, itemAdapter, this, holder, view, position, item)
        }
    }

    private fun bindClassificationItem(
        data: ListenHomepageEntity,
        adapter: ItemAdapter<ClassificationEntity>,
        parameter: TabCircleItem,
        holder: ItemViewHolder,
        view: Int,
        position: Int,
        item: ClassificationEntity
    ) {
        (holder.itemView as ListenClassificationItemView).bind(data.classes[position])
        adapter.setOnItemClickListener(ItemClickListener(parameter, data))
    }

    private fun createItemView(
        parameter: TabCircleItem,
        position: Int
    ): ListenClassificationItemView {
        return ListenClassificationItemView(parameter.context)
    }

    class ItemClickListener(
        private val parameter: TabCircleItem,
        private val data: ListenHomepageEntity
    ) : ItemAdapter.OnItemClickListener {

        override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
            // Position indexes the same data.classes list the adapter was built from.
            parameter.onClassificationClick(data.classes[position])
        }
    }

    class ListenClassificationItemView(val ctx: Context) :
        BaseItemView<ClassificationEntity>(ctx) {
        private lateinit var container: RelativeLayout
        private lateinit var imgIcon: ImageView
        private lateinit var txtTitle: TextView

        private lateinit var imageTarget: Target<GlideDrawable>

        init {
            // For example, on a 1080 px screen at density 3, size is 270. The icon is then 270 -
            // 120 = 150 px wide and (150 * 1.23).toInt() = 184 px tall.
            val size = screenWidth / 4
            container = RelativeLayout(ctx).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    size,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            container.setBackgroundColor(ThemeColors.instance.getColorSecondary())

            imgIcon = ImageView(container.context).apply {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.ic_default_square)

                container.addView(this)
            }

            // The icon is 1.23 times as tall as it is wide
            val params = RelativeLayout.LayoutParams(
                size - container.context.dip(40),
                ((size - container.context.dip(40)) *
                        1.23).toInt()
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            // The Glide target uses the same dimensions as the icon's layout params below, so the
            // two must be changed together.
            imageTarget = imgIcon.glideImageTarget(
                size - container.context.dip(40),
                ((size - container.context.dip(40)) *
                        1.23).toInt()
            )

            imgIcon.layoutParams = params

            // Lets the title, pulled up by its negative top margin, draw outside the container's
            // bounds.
            container.clipChildren = false
            txtTitle = container.addTextDefaults {
                id = View.generateViewId()
                textSize = 14f
                setTextColor(
                    ThemeColors.instance.toColorInt(
                        ""
                    )
                )
                setLines(1)
            }.also {
                val textParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.BELOW, imgIcon.id)
                        // A negative margin pulls the title 4dp up, so it overlaps the bottom of
                        // the icon.
                        topMargin = -container.context.dip(4)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                it.layoutParams = textParams
            }
            addView(container)
        }

        override fun getPadding(): Rect? {
            return Rect(0, 0, 0, 0)
        }

        override fun bind(data: ClassificationEntity) {
            imgIcon.loadRoundedImageUrlInto(
                data.imgUrl,
                0, target = imageTarget
            )

            txtTitle.text = data.title

            // The cast assumes that, by bind time, the container holds LinearLayout.LayoutParams.
            // The sources that are not handled leave the margins as they are.
            when (data.fromPage) {
                FromPageEnum.PICTURE_BOOK_HOMEPAGE -> {
                    (container.layoutParams as LinearLayout.LayoutParams).apply {
                        bottomMargin = context.dip(0)
                        topMargin = context.dip(0)
                    }
                }
                FromPageEnum.STORY_HOMEPAGE -> {
                    (container.layoutParams as LinearLayout.LayoutParams).apply {
                        bottomMargin = context.dip(20)
                        topMargin = context.dip(0)
                    }
                }
                else -> {
                }
            }
        }
    }
}
