/*
 * Builds a special-collection page: a full-screen relative layout holding a book list, with a
 * header view on the list's recycler view and an initially hidden empty view stacked above. The
 * header is created lazily from the context captured in createView, so createView must run before
 * headerItemView is read. Callers store a topic with setTopic and then call bindBookList, which
 * hides the empty view and passes the topic's books to the list layout. The header is filled
 * separately through DalteNixHeaderItemView.bind. Book taps go from the list layout's onItemClick
 * to onBookClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.event.DalteNixSpecialCollectionInitEvent
import ai.ling.luka.app.model.entity.ui.DalteNixSynoLor
import ai.ling.luka.app.model.entity.ui.SynoLor
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.ExpandableTextViewLayout

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import app.ui.theme.ThemeColors

class DalteNixSpecialCollectionLayout : PageLayoutBase() {
    /**
     * Evaluates once and keeps its first result: a read before createView sets hostContext would
     * fix this at null for the life of the layout.
     */
    val headerItemView: DalteNixHeaderItemView? by lazy {
        hostContext?.let {
            DalteNixHeaderItemView(it)
        }
    }

    /**
     * Assigned only inside createView, and only read by the headerItemView initializer.
     */
    private var hostContext: Context? = null
    private var topic: DalteNixSynoLor? = null

    /**
     * Assigned in createView, so calling bindBookList before createView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyView: EmptyView

    /**
     * Defaults to a no-op, so taps are ignored until a handler is assigned.
     */
    var onBookClick: (SynoLor) -> Unit = { _ -> }

    /**
     * Uses the topic last stored by setTopic; a null topic, or no setTopic call, yields an empty
     * list rather than a failure. The header is not refreshed here.
     */
    fun bindBookList() {
        emptyView.hide()
        bookListLayout.setBookList(topic?.bookList ?: emptyList())
    }

    /**
     * Only stores the value; nothing on screen changes until bindBookList runs.
     */
    fun setTopic(topic: DalteNixSynoLor?) {
        this.topic = topic
    }

    override fun createView(context: Context): View = context.relativeLayout {
        backgroundColor = ThemeColors.instance.colorSecondary
        // Must be set before the header is first read a few lines below, or the lazy header would
        // resolve to null.
        hostContext = context
        lparams {
            width = matchParent
            height = matchParent
        }

        // The first access to bookListLayout runs its lazy initializer, which wires onItemClick
        // before the list view is created.
        addView(
            bookListLayout.createView(context),
            ViewGroup.LayoutParams(matchParent, wrapContent)
        )
        bookListLayout.rvBookList.addHeaderView(headerItemView)

        // Added after the list, so in the relative layout it draws on top of it. It starts hidden
        // and keeps a 40dp bottom margin.
        emptyView = customView<EmptyView> {
            backgroundColor = ThemeColors.instance.colorSecondary
            hide()
        }.lparams(matchParent, matchParent) {
            bottomMargin = dip(40)
        }
    }

    val bookListLayout: BookListSpecialCollectionLayout by lazy {
        BookListSpecialCollectionLayout().also {
            // The lambda reads onBookClick on each tap, so a handler assigned after this point
            // still receives clicks.
            it.onItemClick = { item -> onBookClick(item) }
        }
    }

    /**
     * Header for the book list. The generic bindData is a no-op, and the views are filled through
     * bind with a DalteNixSynoLor instead.
     */
    class DalteNixHeaderItemView(context: Context) : BaseItemView<Void>(context) {
        private lateinit var imgAuthorAvatar: ImageView
        private lateinit var txtAuthorName: TextView
        private lateinit var txtDate: TextView
        private lateinit var txtRecommend: ExpandableTextViewLayout
        private lateinit var llRecommend: LinearLayout
        private lateinit var txtIntroduction: ExpandableTextViewLayout
        private lateinit var llThemeIntroduction: LinearLayout
        private lateinit var titleView: TextView
        private lateinit var txtTotalCount: TextView

        /**
         * Stacks four parts: an author row, a block for editorRecommend, a block for topicIntro,
         * and a title row with the total count. The author name, date and both text blocks start
         * hidden until bind decides to show them.
         */
        init {
            verticalLayout {
                horizontalPadding = dip(10)

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    imageView {
                        id = View.generateViewId()
                        backgroundResource = R.drawable.img_placeholder_square
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(dip(26), dip(26)) {
                        rightMargin = dip(10)
                    }.also { imgAuthorAvatar = it }

                    addText {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        textColor = ThemeColors.instance.colorInt("#333333")
                        textSize = 14f
                        singleLine = true
                        // Caps the name at half the screen width; on a 1080px-wide screen that is
                        // 540px, leaving room for the date beside it.
                        maxWidth = (0.5f * resources.displayMetrics.widthPixels).toInt()

                        hide()
                    }.lparams {
                        rightMargin = dip(10)
                    }.also { txtAuthorName = it }

                    addText {
                        textColor = ThemeColors.instance.colorInt("#888888")
                        textSize = 14f
                        singleLine = true

                        hide()
                    }.also { txtDate = it }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(5)
                    bottomMargin = dip(24)
                }

                // Becomes llRecommend; its expandable text receives editorRecommend and collapses
                // to 3 lines.
                verticalLayout {
                    addLabel(getAppString(R.string.ai_ling_luka_listen_special_text_introduction)) {
                        gravity = Gravity.START
                        textSize = 18f
                        textColor = ThemeColors.instance.colorInt("#888888")
                    }

                    customView<ExpandableTextViewLayout> {
                        id = View.generateViewId()

                        mMaxCollapsedLines = 3
                        topPadding = dip(12)
                    }.lparams {
                        width = matchParent
                    }.also { txtRecommend = it }

                    hide()
                }.lparams() {
                    width = matchParent
                    topMargin = dip(6)
                    bottomMargin = dip(24)
                }.also { llRecommend = it }

                // Becomes llThemeIntroduction; its expandable text receives topicIntro and
                // collapses to 5 lines.
                verticalLayout {
                    addLabel(getAppString(R.string.ai_ling_luka_listen_special_text_suitable_for)) {
                        gravity = Gravity.START
                        textSize = 18f
                        textColor = ThemeColors.instance.colorInt("#888888")
                    }

                    customView<ExpandableTextViewLayout> {
                        id = View.generateViewId()

                        mMaxCollapsedLines = 5
                        topPadding = dip(12)
                    }.lparams {
                        width = matchParent
                    }.also { txtIntroduction = it }

                    hide()
                }.lparams() {
                    width = matchParent
                    topMargin = dip(6)
                    bottomMargin = dip(24)
                }.also { llThemeIntroduction = it }

                relativeLayout {
                    addLabel(context.getContextString(R.string.ai_ling_luka_picture_book_special_text_recommend)) {
                        textSize = 18f
                        textColor = ThemeColors.instance.colorInt("#888888")
                        singleLine = true
                    }.also { titleView = it }

                    addText {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        textColor = Color.parseColor("#333333")
                        textSize = 14f
                    }.lparams {
                        // Pinned to the row's end and centred vertically, so it sits level with
                        // the title on the left.
                        alignParentEnd()
                        centerVertically()
                    }.also { txtTotalCount = it }
                }.lparams {
                    topMargin = dip(6)
                    bottomMargin = dip(8)
                    width = matchParent
                }
            }
        }
        override fun bindData(data: Void) {}

        fun bind(dalteNixAlbum: DalteNixSynoLor) {
            // Posts an event that carries the album cover URL and title under fixed keys, before
            // any view is filled.
            with(DalteNixSpecialCollectionInitEvent()) {
                dataWrapper.put("key_book_picture_special_cover_url", dalteNixAlbum.coverUrl)
                dataWrapper.put("key_book_picture_special_title", dalteNixAlbum.title)

                this
            }.post()

            // A missing broadcaster or avatar becomes an empty string, and an empty string hides
            // the image. The 13dp rounding is half of the 26dp side.
            val avatarUrl = dalteNixAlbum.albumProfile.broadcaster?.avatar ?: ""
            if (avatarUrl.isNotEmpty()) {
                imgAuthorAvatar.show()
                imgAuthorAvatar.loadRoundedImageUrl(
                    avatarUrl,
                    dip(13)
                )
            } else {
                imgAuthorAvatar.hide()
            }

            // Uses isNotBlank, so a name made only of whitespace hides the view just as a null
            // name does.
            val broadcasterName: String = dalteNixAlbum.albumProfile.broadcaster?.name.orEmpty()
            if (broadcasterName.isNotBlank()) {
                txtAuthorName.show()
                txtAuthorName.text = broadcasterName
            } else {
                txtAuthorName.hide()
            }

            // 日期应该是专辑发行时间
            val date: String = dalteNixAlbum.publishAt
            // The publishAt string is shown exactly as received, with no date formatting.
            if (date.isNotBlank()) {
                txtDate.show()
                txtDate.text = date
            } else {
                txtDate.hide()
            }

            // Showing the outer block is what makes the text visible, because the block was hidden
            // in init. A blank intro hides the whole block, label included.
            if (dalteNixAlbum.albumProfile.topicIntro.isNotBlank()) {
                txtIntroduction.show()
                txtIntroduction.setText(dalteNixAlbum.albumProfile.topicIntro)
                txtIntroduction.invalidate()
                llThemeIntroduction.show()
            } else {
                llThemeIntroduction.hide()
            }

            // Like the intro block, a blank recommendation hides this block together with its
            // label.
            if (dalteNixAlbum.albumProfile.editorRecommend.isNotBlank()) {
                llRecommend.show()
                txtRecommend.setText(dalteNixAlbum.albumProfile.editorRecommend)
                txtIntroduction.invalidate()
            } else {
                llRecommend.hide()
            }

            // Fills the count into the string resource's format pattern; for a count of 12 the
            // pattern's placeholder receives 12.
            txtTotalCount.text =
                String.format(context.getContextString(R.string.ai_ling_luka_picture_book_special_text_total_count), dalteNixAlbum.totalCount)
        }
    }
}
