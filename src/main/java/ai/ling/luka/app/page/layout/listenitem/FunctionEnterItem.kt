/*
 * Builds a home-page row that hosts a recently played list: FunctionEnterItem wraps a
 * ListenPlayTraceListItem and feeds it the entity's playTraces through an ItemAdapter on each
 * bindData. The adapter is created on the first bind only. It gets a binder that fills
 * ListenPlayTraceItemView cards and a click listener that passes the tapped PlayTraceEntity to
 * onItemTraceClick; later binds just replace its items. Each card draws a shadowed, rounded panel
 * with a small circular icon loaded through Glide, a title and a subtitle, and sets its bottom
 * margin by the trace's source page.
 */
package ai.ling.luka.app.page.layout.listenitem

import adapter2.ViewCreator
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.listen.FromPageEnum
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.homepage.ListenHomepageEntity
import app.model.homepage.PlayTraceEntity
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import java.util.Locale
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColors

class FunctionEnterItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {

    var ctx: Context = ctx

    /**
     * 最近播放
     */
    lateinit var listItem: ListenPlayTraceListItem

    /**
     * Null until the first bindData, which creates it and attaches it to listItem once; later
     * binds reuse it.
     */
    var adapter: ItemAdapter<PlayTraceEntity>? = null

    /**
     * The default does nothing. It is read at click time, so assigning a handler after the first
     * bind still takes effect.
     */
    var onItemTraceClick: (PlayTraceEntity) -> Unit = { }

    init {
        relativeLayout {
            // Assigned during construction, so listItem is ready before any bindData call needs
            // it.
            listItem = customView<ListenPlayTraceListItem> { }
        }
    }

    override fun bindData(data: ListenHomepageEntity) {

        if (adapter == null) {
            // First bind only: the adapter starts with this entity's traces, and ViewCreator makes
            // one card per row.
            adapter = ItemAdapter<PlayTraceEntity>(data.playTraces, ViewCreator {
                ListenPlayTraceItemView(ctx)
            }).also {
                it.setItemBinder { holder, _, position, _ ->
                    val view = holder.itemView as ListenPlayTraceItemView
                    // Reads the adapter's current data rather than the first bind's list, so rows
                    // follow later setItems calls; an empty PlayTraceEntity is used when the
                    // adapter or its data is null.
                    view.bindData(adapter?.data?.get(position) ?: PlayTraceEntity())
                }
                // Indexes the adapter's current items, so a tap reports the trace now shown at
                // that position.
                it.setOnItemClickListener { _, _, position ->
                    onItemTraceClick.invoke(it.data[position])
                }

                listItem.setAdapter(it)
            }
        } else {
            // Later binds swap only the items and keep the existing binder and click listener.
            adapter?.setItems(data.playTraces)
        }
    }


    class ListenPlayTraceItemView(ctx: Context) : BaseItemView<PlayTraceEntity>(ctx) {

        private lateinit var container: RelativeLayout
        private lateinit var imgIcon: ImageView
        /**
         * Built in the icon's lparams block during init, so it exists before bindData loads an
         * image into it.
         */
        private lateinit var imageTarget: Target<GlideDrawable>
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: TextView

        override fun bindData(data: PlayTraceEntity) {
            imgIcon.loadRoundedImageUrlInto(data.imgUrl, 0, target = imageTarget)

            txtTitle.text = data.title
            // A blank subtitle, or one equal to the current text, leaves the view's existing text
            // unchanged.
            if (data.subTitle.isNotBlank() && data.subTitle != txtSubTitle.text) {
                txtSubTitle.text = data.subTitle
            }
            if (Locale.getDefault().language == "") {
                txtSubTitle.show()
            } else {
                txtSubTitle.hide()
            }

            // Both casts need the container's layout params to be LinearLayout params. Source
            // pages other than these two leave the margin as it was.
            when (data.fromPage) {
                FromPageEnum.PICTURE_BOOK_HOMEPAGE -> {
                    val lp = container.layoutParams as LinearLayout.LayoutParams
                    lp.bottomMargin = dip(20)
                }
                FromPageEnum.STORY_HOMEPAGE -> {
                    val lp = container.layoutParams as LinearLayout.LayoutParams
                    lp.bottomMargin = dip(10)
                }
                else -> {
                }
            }
        }

        init {
            relativeLayout {
                // Kept so bindData can change this outer layout's bottom margin for each source
                // page.
                container = this
                customView<ShadowLayout> {
                    // Height 93dp is the 73dp inner panel plus the 10dp top and 10dp bottom
                    // shadow.
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, dip(93))

                    setShadowLeft(DisplayUtils.dip2px(context, 8F))
                    setShadowRight(DisplayUtils.dip2px(context, 8F))
                    setShadowBottom(DisplayUtils.dip2px(context, 10F))
                    setShadowTop(DisplayUtils.dip2px(context, 10F))
                    setBlur(DisplayUtils.dip2px(context, 8F))

                    relativeLayout {
                        // Width is 150/375 of the screen width, so a 1080px-wide screen gives
                        // 432px.
                        layoutParams = RelativeLayout.LayoutParams((resources.displayMetrics.widthPixels * 150) / 375, dip(73))
                        val padding = dip(15)
                        horizontalPadding = padding

                        val bjDw = GradientDrawable()
                        bjDw.orientation = GradientDrawable.Orientation.LEFT_RIGHT

                        // Both gradient stops are the same color, so the fill is flat.
                        bjDw.colors = intArrayOf(ContextCompat.getColor(context, R.color.white),
                                ContextCompat.getColor(context, R.color.white))

                        //圆角
                        bjDw.cornerRadius = dip(4).toFloat()

                        backgroundDrawable = bjDw

                        imgIcon = customView<CircleImageView> {
                            // Set inside the block because the lparams block below passes imgIcon
                            // to glideImageTarget before the outer assignment completes.
                            imgIcon = this
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.shape_book_bg_default
                        }.lparams(dip(29), dip(29)) {
                            rightMargin = dip(12)
                            centerVertically()

                            // Here width and height are the 29dp values passed to lparams, so
                            // Glide targets a 29dp by 29dp icon.
                            imageTarget = glideImageTarget(imgIcon, width, height)
                        }

                        verticalLayout {
                            txtTitle = addText {
                                id = View.generateViewId()
                                textSize = 17F
                                textColor = ThemeColors.instance.toColorInt("#222222")
                                gravity = Gravity.START
                                rightPadding = dip(4)
                                // Long titles wrap to two lines at most and are cut with an
                                // ellipsis at the end.
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            }

                            txtSubTitle = addText {
                                id = View.generateViewId()
                                textSize = 12F
                                textColor = ThemeColors.instance.toColorInt("#888888")
                                gravity = Gravity.START
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(1)
                            }

                            bottomPadding = dip(4)
                        }.lparams(matchParent, wrapContent) {
                            // Relies on the id generated for the icon; without it, rightOf has
                            // nothing to anchor to.
                            rightOf(imgIcon)
                            centerVertically()
                        }
                    }
                }
            }
        }
    }

}
