/*
 * A home-feed section view that shows a header row (title and an optional "more" link), an
 * optional subtitle, and below them a horizontal strip of circular story covers. bindData fills
 * the header from a ListenHomepageEntity and then builds a new ItemAdapter over its newStoryList.
 * That adapter is attached to the strip, and its binder fills each cell and sends taps to
 * onHorizontalCircleClick. The nested item view stacks a thin grey ring drawable over a circular
 * cover image, with a one-line story name underneath. The companion functions create and bind the
 * cells, so the adapter lambdas stay short.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import analytics.AnalysisManager
import app.model.homepage.ListenHomepageEntity
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class BookHorizontalCircleItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    lateinit var txtTitle: TextView

    // 右侧有个more按钮可以跳转
    lateinit var lLMore: RelativeLayout
    lateinit var txtMore: TextView
    lateinit var txtSubTitle: TextView
    // 这个布局内容为多个横向展示的圆形图片
    lateinit var listItem: ListenHorizontalCirclePictureListItem
    /**
     * Holds the adapter made by the latest bindData call; every bind replaces it, so cells never
     * keep stories from an earlier entity.
     */
    private var adapter: ItemAdapter<Story>? = null

    init {
        verticalLayout {

            verticalLayout {
                lLMore = relativeLayout {
                    // There is no toLeftOf rule against the more label, so this fixed 275dp width
                    // is what keeps a long single-line title from running under it.
                    txtTitle = addText {
                        id = View.generateViewId()
                        textSize = 22f
                        textColor = ThemeColors.colorPrimary
                        singleLine = true
                        gravity = Gravity.LEFT
                    }.lparams(dip(275), wrapContent) {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    // Starts hidden; bindData shows it only when the entity has a non-empty more
                    // link.
                    txtMore = addLabel("") {
                        textSize = 15f
                        textColor = ThemeColors.colorPrimary
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_more, 0)
                        hide()
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(matchParent, wrapContent){
                    bottomMargin = dip(6)
                }

                txtSubTitle = addText {
                    textSize = 13f
                    textColor = ThemeColors.parseColor("#888888")
                    singleLine = true
                    hide()
                }.lparams(wrapContent, wrapContent)

            }.lparams(matchParent, wrapContent) {
                leftMargin = dip(20)
                rightMargin = dip(20)
            }
            
            listItem = customView<ListenHorizontalCirclePictureListItem> {
            }.lparams {
                topMargin = dip(14)
                bottomMargin = dip(30)
            }

            // The root takes the full screen width, not the parent's measured width.
            lparams(getScreenWidth(), wrapContent)
        }
    }

    /**
     * Defaults to a no-op, so taps on covers do nothing until the host assigns a handler.
     */
    var onHorizontalCircleClick: (story: Story) -> Unit = {}



    override fun bindData(data: ListenHomepageEntity) {
        // 跳转更多按钮
        if (data.more.isNotEmpty()) {
            txtMore.show()
            // The whole header row is the click target, not only the label. Because of the safe
            // cast, a context other than MainActivity skips the navigation but still logs the
            // analytics event.
            lLMore.onClick {
                (context as? MainActivity)?.startActivity(data.more)
                AnalysisManager.logEvent(
                    AnalysisEventPool2.HomeFeedMorePageAction,
                    AnalysisManager.enterTypeKey to FeedType.BOOK_HOME.type,
                    AnalysisManager.albumIdKey to data.sectionId,
                    AnalysisManager.modelIdKey to data.sectionTitle,
                    AnalysisManager.modelLinkKey to data.link,
                    AnalysisManager.audioNameBeforeKey to data.containerId,
                    AnalysisManager.audioNameAfterKey to data.containerName

                )
            }
        }else{
            txtMore.hide()
            // The empty listener replaces any earlier one, so a row rebound from an entity that
            // had a more link stops navigating.
            lLMore.onClick {

            }

        }
        //设置title
        if (data.title.isNotEmpty()) {
            txtTitle.show()
            txtTitle.text = data.title
        } else {
            txtTitle.hide()
        }
        if (data.subTitle.isNotEmpty()) {
            txtSubTitle.show()
            txtSubTitle.text = data.subTitle
        } else {
            txtSubTitle.hide()
        }
        // A new adapter is built on every bind, so the strip always reflects this entity's
        // newStoryList.
        val storyAdapter = ItemAdapter(data.newStoryList) { viewType -> createItemView(this@BookHorizontalCircleItem, viewType) }
        adapter = storyAdapter
        listItem.setAdapter(storyAdapter)
        // The binder closes over this bind's data and adapter; it is set after setAdapter, so it
        // must be in place before the strip first asks for cells.
        storyAdapter.setItemBinder(ItemAdapter.ItemBinder<Story> { holder, viewType, position, item ->
            bindCircleItem(data, storyAdapter, (this@BookHorizontalCircleItem), holder, viewType = viewType, position = position, item = item)
        })
    }

    class ListenHorizontalCircleItemView(val ctx: Context): BaseItemView<Story>(ctx){
        private lateinit var rlImg : RelativeLayout
        private lateinit var imgIcon: CircleImageView
        private lateinit var txtTitle: TextView

        override fun getPadding(): Rect? = Rect(0,0,0,0)
        private lateinit var imageTarget: Target<GlideDrawable>

        init {
            relativeLayout{
                // Cell width is two sevenths of the screen width minus 92dp. On a 1080px screen at
                // density 3 that is (1080 − 276) / 7 × 2, about 229px, so roughly three and a half
                // cells fit across.
                val size =((getScreenWidth()-DisplayUtils.dp2px(context,92f))/7)*2
                lparams(size,wrapContent)

//              自定义圆环
                val ovalShape = ShapeDrawable(OvalShape())
                ovalShape.paint.color= ThemeColors.parseColor("#EEEEEE")
                ovalShape.paint.style= Paint.Style.STROKE
                ovalShape.paint.isAntiAlias=true
                ovalShape.paint.strokeWidth= dip(1).toFloat()

                rlImg = relativeLayout {
                    // The generated id is needed because the title below positions itself with
                    // below(rlImg).
                    id = View.generateViewId()
                    imgIcon = customView<CircleImageView> {
                        imgIcon = this
                        backgroundResource = R.drawable.img_placeholder_circle
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(size, size) {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        // The Glide target is sized from these layout params, which equal size in
                        // both directions, so covers load at the cell's square size.
                        imageTarget = glideImageTarget(imgIcon, width, height)
                    }
                    textView {
                         this.background = ovalShape
                    }.lparams(size, size) {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }

                }
                txtTitle = addText {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = ThemeColors.parseColor("#222222")
                    lines = 1
                }.lparams{
                    below(rlImg)
                    topMargin = dip(8)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

            }

        }

        override fun bindData(data: Story) {
            // Loads through the target built in init, not straight into the view, so the request
            // uses that target's fixed size.
            imgIcon.loadRoundedImageUrlInto(
                data.coverUrl,
                0,
                target = imageTarget
            )
            txtTitle.text = data.storyName
        }


    }
    companion object{

        // 创建横滑的子项
        private fun createItemView(owner: BookHorizontalCircleItem, viewType: Int) : View =
           ListenHorizontalCircleItemView(owner.context)

        // 绑定子项数据和点击事件
        private fun bindCircleItem(data: ListenHomepageEntity,adapter:ItemAdapter<Story>,owner: BookHorizontalCircleItem, holder: ItemViewHolder, viewType: Int, position: Int,item:Story) {
            // The cast holds because createItemView only ever makes this view type.
            val circleItemView = (holder.itemView as ListenHorizontalCircleItemView)
            // Reads the story from data.newStoryList by position instead of using item; both come
            // from the same list that was handed to the adapter.
            circleItemView.bindData(data.newStoryList[position])
            // The adapter keeps a single listener, and binding any cell replaces it. This works
            // because every listener captures the same data and looks up the story from the tapped
            // position.
            adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
                    owner.onHorizontalCircleClick(data.newStoryList[position])
                }
            })
        }
    }
}
