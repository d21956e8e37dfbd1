/*
 * Builds an album page: a book list whose header row shows the album's avatar, author, time,
 * introduction, editor recommendation and book count, with an empty view laid over the list.
 * createView must run before anything else, because it stores the context that the lazy header
 * needs and assigns the lateinit emptyView. After that, setAlbum stores the album and
 * refreshContent chooses between the list and the empty view; the header's own bindAlbum fills the
 * header separately. Clicks on list items go through bookListLayout.onItemClick to onBookClick,
 * which callers can replace.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.event.DalteNixSpecialInitEvent
import ai.ling.luka.app.model.entity.ui.DalteNixAlbum
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.ExpandableTextViewLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

class DalteNixSpecialLayout : PageLayoutBase() {

    /**
     * Set only inside createView; before that it is null.
     */
    private var context: Context? = null
    /**
     * Held between setAlbum and refreshContent; a null album is treated the same as one with zero
     * books.
     */
    private var album: DalteNixAlbum? = null

    /**
     * Lazy caches whatever it first returns, so reading this before createView sets context would
     * fix it at null for the life of this layout.
     */
    val headerItemView: DalteNixHeaderItemView? by lazy {
        context?.let { DalteNixHeaderItemView(it) }
    }

    /**
     * Assigned only in createView; calling refreshContent earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyView: EmptyView

    /**
     * No-op by default. The list's click lambda reads this property at click time, so assigning a
     * new handler after bookListLayout exists still takes effect.
     */
    var onBookClick = { _: DalteNixGroup ->

    }

    /**
     * Built on first access, which normally happens inside createView, and then reused.
     */
    val bookListLayout: BookListLayout by lazy {
        BookListLayout().apply {
            onItemClick = { book ->
                onBookClick(book)
            }
        }
    }

    /**
     * Adds the list first and the empty view second, so when the empty view is shown it is drawn
     * on top of the list.
     */
    override fun createView(context: Context): View {
        return with(context) {
            relativeLayout {
                backgroundColor = ThemeColors.colorSecondary

                // Must come before headerItemView is first read below, or the lazy header would be
                // created with a null context.
                this@DalteNixSpecialLayout.context = context

                // Starts with wrap-content parameters and then overrides both dimensions to match
                // the parent.
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = matchParent
                    height = matchParent
                }
                layoutParams = params
                backgroundColor = ColorPalette.colorGray

                addView(bookListLayout.createView(context), ViewGroup.LayoutParams(matchParent, wrapContent))
                // 动态更新头部内容
                bookListLayout.rvBookList.addHeaderView(headerItemView)

                // Starts hidden; only refreshContent shows it. The 40dp bottom margin keeps its
                // bottom edge above the parent's bottom edge.
                emptyView = customView<EmptyView> {
                    backgroundColor = ThemeColors.colorSecondary
                    hide()
                }.lparams(matchParent, matchParent) {
                    bottomMargin = dip(40)
                }
            }
        }
    }

    /**
     * 绘本内容
     */
    fun setAlbum(album: DalteNixAlbum?) {
        this.album = album
    }

    /**
     * 动态更新内容
     */
    fun refreshContent() {
        // Example: a null album or totalCount 0 shows the empty view and leaves the list
        // untouched, so an earlier list stays underneath. totalCount 5 hides it and sets the list,
        // which is empty if bookList is null.
        if ((album?.totalCount ?: 0) > 0) {
            emptyView.hide()
            bookListLayout.setBookList(album?.bookList ?: listOf())
        } else {
            emptyView.show()
        }
    }

    /**
     * The Void type parameter and the empty bindData mean data arrives only through bindAlbum.
     */
    class DalteNixHeaderItemView(context: Context) : BaseItemView<Void>(context) {
        private lateinit var avatarIcon: ImageView
        /**
         * Created once in the avatar's layout-params block at 26dp by 26dp, then reused by every
         * bindAlbum load.
         */
        private lateinit var avatarTarget: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable>
        private lateinit var txtAuthor: TextView
        private lateinit var txtTime: TextView
        private lateinit var txtSubTotalCount: TextView
        private lateinit var llTheme: LinearLayout
        private lateinit var txtIntroduction: ExpandableTextViewLayout
        private lateinit var llThemeIntroduction: LinearLayout
        private lateinit var llRecommend: LinearLayout
        private lateinit var txtRecommend: ExpandableTextViewLayout
        private lateinit var txtTotalCount: TextView

        init {
            verticalLayout {
                // Top row: avatar, author and time at their natural widths, then the count text,
                // whose weight makes it take the leftover width, aligned to the end.
                llTheme = linearLayout {
                    avatarIcon = customView<CircleImageView> {
                        avatarIcon = this
                        setBackgroundResource(R.mipmap.profile_icon_avatar_120px)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(dip(26), dip(26)) {
                        rightMargin = dip(10)
                        avatarTarget = glideImageTarget(avatarIcon, dip(26), dip(26))
                    }
                    txtAuthor = addTextDefaults {
                        textColor = ThemeColors.toColorInt("#888888")
                        textSize = 14f
                        setLines(1)
                        isSingleLine = true
                        gravity = Gravity.START
                        // Caps the author's width so that the time and count still fit on the
                        // single row.
                        maxEms = 12
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        rightMargin = dip(10)
                    }
                    txtTime = addTextDefaults {
                        textColor = ThemeColors.toColorInt("#888888")
                        textSize = 14f
                        setLines(1)
                    }
                    txtSubTotalCount = addTextDefaults {
                        textSize = 14f
                        textColor = ThemeColors.toColorInt("#888888")
                        setLines(1)
                        gravity = Gravity.END
                        hide()
                    }.lparams {
                        width = 0
                        height = wrapContent
                        weight = 1f
                        rightMargin = dip(10)
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    topPadding = dip(4)
                }.lparams(matchParent, wrapContent)

                // Hidden until bindAlbum finds a non-blank topicIntro.
                llThemeIntroduction = verticalLayout {
                    addText(getAppString(R.string.topic_description)) {
                        gravity = Gravity.START
                        textSize = 18f
                        textColor = ThemeColors.toColorInt("#888888")
                        topPadding = dip(30)
                    }

                    txtIntroduction = customView<ExpandableTextViewLayout> {
                        id = View.generateViewId()
                        // Collapsed view shows at most three lines.
                        mMaxCollapsedLines = 3
                        topPadding = dip(12)
                    }
                    hide()
                }
                llRecommend = verticalLayout {
                    addText(getAppString(R.string.editor_recommendation)) {
                        gravity = Gravity.START
                        textSize = 18f
                        textColor = ThemeColors.toColorInt("#2F80ED")
                        topPadding = dip(30)
                    }

                    txtRecommend = customView<ExpandableTextViewLayout> {
                        id = View.generateViewId()
                        mMaxCollapsedLines = 3
                        topPadding = dip(12)
                    }
                    hide()
                }
                // Shown only by bindAlbum, and only when totalCount is above zero and the count
                // does not go in the top row.
                txtTotalCount = addTextDefaults {
                    topPadding = dip(30)
                    gravity = Gravity.START
                    textColor = ThemeColors.toColorInt("#888888")
                    textSize = 18f
                    hide()
                }
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }
        }

        /**
         * 10dp on the left and bottom, zero on top and right.
         */
        override fun getItemPadding(): Rect {
            return Rect(dip(10), dip(0), dip(0), dip(10))
        }

        override fun bindData(data: Void) {
        }


        /**
         * Posts the album's cover URL and title in an event, then shows or hides each header
         * section depending on whether its field is blank.
         */
        fun bindAlbum(dalteNixAlbum: DalteNixAlbum) {
            // 发射专辑信息
            DalteNixSpecialInitEvent().apply {
                // These keys are how listeners of the event find the cover URL and title.
                dataWrapper.put("key_book_picture_special_cover_url", dalteNixAlbum.coverUrl)
                dataWrapper.put("key_book_picture_special_title", dalteNixAlbum.title)
            }.post()

            // 头图和文
            val headerUrl = dalteNixAlbum.albumProfile.broadcaster?.avatar ?: ""
            if (headerUrl.isNotEmpty() && headerUrl.isNotEmpty()) {
                // Loads through the shared avatarTarget so the image fits the 26dp view.
                avatarIcon.loadRoundedImageUrlInto(headerUrl, 0, target = avatarTarget)
            } else {
                avatarIcon.hide()
            }

            if (!dalteNixAlbum.author.isBlank()) {
                txtAuthor.text = dalteNixAlbum.author
            } else {
                txtAuthor.hide()
            }

            if (!dalteNixAlbum.publishAt.isBlank()) {
                txtTime.text = dalteNixAlbum.publishAt
            } else {
                txtTime.hide()
            }

            if (dalteNixAlbum.albumProfile.topicIntro.isBlank()) {
                llThemeIntroduction.hide()
            } else {
                // The introduction section is re-shown whenever the text is non-blank, so it
                // switches correctly between albums.
                txtIntroduction.setText(dalteNixAlbum.albumProfile.topicIntro)
                txtIntroduction.invalidate()
                llThemeIntroduction.show()
            }
            // 编辑推荐
            if (dalteNixAlbum.albumProfile.editorRecommend.isBlank()) {
                llRecommend.hide()
            } else {
                llRecommend.show()
                txtRecommend.setText(dalteNixAlbum.albumProfile.editorRecommend)
                txtIntroduction.invalidate()
            }


            if (dalteNixAlbum.totalCount > 0) {
                // Both count views get the same formatted string; only their visibility differs.
                txtTotalCount.text = String.format(dalteNixAlbum.getAppString(R.string.workbook_book_count), dalteNixAlbum.totalCount)
                txtSubTotalCount.text =  String.format(dalteNixAlbum.getAppString(R.string.workbook_book_count), dalteNixAlbum.totalCount)
                // True only when the avatar URL is empty and both author and publishAt are blank.
                val headBlank = !(!headerUrl.isEmpty() || !dalteNixAlbum.author.isBlank() || !dalteNixAlbum.publishAt.isBlank())
                val desBlank = dalteNixAlbum.albumProfile.topicIntro.isEmpty() && dalteNixAlbum.albumProfile.editorRecommend.isEmpty()
                // The count sits in the header row only when the header has content but there is no cover and no description
                val showTop = !headBlank && desBlank && dalteNixAlbum.coverUrl.isEmpty()


                // Example: author present, no intro or recommendation, empty cover gives showTop
                // true, so the count appears in the top row. Add a cover URL and it moves to the
                // line below. When totalCount is zero neither view is changed here.
                if( showTop ){
                    txtSubTotalCount.show()
                    txtTotalCount.hide()
                }else{
                    txtSubTotalCount.hide()
                    txtTotalCount.show()
                }
            }
        }

    }
}
