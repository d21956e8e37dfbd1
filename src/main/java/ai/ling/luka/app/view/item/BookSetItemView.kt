/*
 * Shows one book category as a row: a label with a rounded right end, a "more" link, and a list of
 * books inside a light band framed by two separator lines. bindData builds the ItemAdapter on its
 * first call, then wires the shared binder and a click listener. Later calls only swap the book
 * list. Book clicks go to onItemClick and log an analysis event. A "more" click passes the
 * category id to onMoreClick. Both listeners read topicId and topicTitle, which only bindData
 * sets, so clicks before the first bind do nothing or log empty values.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getResString
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.repo.entity.BookCategoryEntity
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import app.screen.ScreenUtils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class BookSetItemView(ctx: Context) : BaseItemView<BookCategoryEntity>(ctx) {

    lateinit var itemListView: BookSetListItemView
    lateinit var label: TextView
    lateinit var moreView: TextView

    /**
     * Null until the first bindData call. After that it is reused, so rebinding a recycled row
     * keeps the same adapter, binder and listener.
     */
    var adapter: ItemAdapter<BookEntity>? = null
    /**
     * Both callbacks default to no-ops, so clicks do nothing until the owner assigns them.
     */
    var onItemClick: (BookEntity) -> Unit = {}
    var onMoreClick: (String) -> Unit = {}
    /**
     * Stays empty until bindData runs, and the "more" click is ignored while it is blank.
     */
    var topicId: String = ""
    /**
     * Sent as the topic title in the book-click analysis event.
     */
    var topicTitle: String = ""

    init {

        relativeLayout {
            lparams {
                // Width is the full screen width rather than the parent's width, and height is
                // fixed at 300dp.
                width = ScreenUtils.getScreenWidth(ctx)
                height = dip(300)
            }

            relativeLayout {

                backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

                itemListView = customView<BookSetListItemView> {
                }.lparams { centerVertical() }
                view {
                    backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                }.lparams {
                    width = matchParent
                    height = dip(1)
                    alignParentTop()
                }
                view {
                    backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                }.lparams {
                    width = matchParent
                    height = dip(1)
                    alignParentBottom()
                }

            }.lparams {
                width = matchParent
                height = matchParent
                alignParentTop()
                // The band starts 11dp below the top while the 35dp label is pinned at the top, so
                // the label overlaps the band's upper separator line.
                topMargin = dip(11)
            }

            label = textView {
                background = GradientDrawable().apply {
                    // Radii pairs run top-left, top-right, bottom-right, bottom-left. Only the
                    // right corners are rounded, and their 100dp radius is more than half the 35dp
                    // height, so the right end becomes a half circle.
                    cornerRadii = floatArrayOf(
                            0f, 0f,
                            dip(100f).toFloat(), dip(100f).toFloat(),
                            dip(100f).toFloat(), dip(100f).toFloat(),
                            0f, 0f
                    )
                    setColor(ResourceManager.color(AppColor.MAIN_THEME))
                }

                textSize = TextSizes.getLabelTextSize()
                textColor = ResourceManager.color(AppColor.STORY_ALBUM_LABEL_TEXT)
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                // Left padding is 12dp and right padding is 18dp, leaving extra room beside the
                // rounded end.
                setPadding(dip(12), 0, dip(18), 0)
            }.lparams {
                width = wrapContent
                height = dip(35)
                alignParentTop()
                alignParentLeft()
            }

            moreView = textView(context.getResString(R.string.book_home_hint_more)) {
                gravity = Gravity.CENTER_VERTICAL
                // The icon is drawn after the text, on its right side.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more, 0)
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                textSize = TextSizes.getMoreTextSize()

                setOnClickListener {
                    // 如果没有跳转的topid 则不跳转
                    if (!topicId.isNullOrBlank()) {
                        onMoreClick(topicId)
                    }
                }

                lparams {
                    alignParentRight()
                    topPadding = dip(23)
                    bottomPadding = dip(13)
                    horizontalPadding = dip(10)
                }
            }

        }
    }

    override fun getMargin(): Rect? {
        return Rect(0, context.dip(20), 0, 0)
    }

    override fun bindData(data: BookCategoryEntity) {

        // First bind builds the adapter around this category's books. Every later bind takes the
        // else branch.
        if (adapter == null) {
            adapter = ItemAdapter(data.pictureBooks, object : ItemViewFactory {
                override fun createView(viewType: Int): View {
                    return createBookItemView(viewType)
                }

                // The view type is ignored, so every row is a BookItemView. BookItemBinder's cast
                // depends on this.
                private fun createBookItemView(type: Int): BookItemView {
                    return BookItemView(context)
                }
            })
            itemListView.setAdapter(adapter!!)

            adapter?.setBinder(BookItemBinder)
            adapter?.setItemClickListener(object : ItemAdapter.ItemClickListener {
                override fun onItemClick(view: View, viewType: Int, position: Int) {
                    // The book is looked up by position when the click happens, so it reflects the
                    // current item list. If no item comes back, nothing is called or logged.
                    val entity = adapter?.getItem(position)
                    if (entity != null) {

                        this@BookSetItemView.onItemClick(entity)
                        // Logs the book id, the name, the fixed source "main", the topic title
                        // from the last bind and the clicked position.
                        AnalysisTracker.trackEvent(
                                AnalysisEventPool.ViewBookDetailPage,
                                AnalysisTracker.bookIdKey() to entity.analysisBookId,
                                AnalysisTracker.bookNameKey() to entity.name,
                                AnalysisTracker.sourceKey() to "main",
                                AnalysisTracker.topicTitleKey() to topicTitle,
                                AnalysisTracker.indexKey() to position
                            )
                    }
                }
            })
        } else {
            // Only the items change here. The binder and click listener from the first bind stay
            // attached.
            adapter?.setItems(data.pictureBooks)
        }

        // The label text and topicTitle both come from the category name. topicId comes from the
        // category id.
        label.text = data.name
        topicId = data.id
        topicTitle = data.name
    }

    private object BookItemBinder : ItemAdapter.ItemBinder<BookEntity> {
        override fun bind(holder: ViewHolder, viewType: Int, position: Int, data: BookEntity) {
            // Casts without checking, and relies on the factory above, which only creates
            // BookItemView instances.
            val view = holder.itemView as BookItemView
            view.bindData(data)
        }
    }

}
