/*
 * Builds a vertical stack of four rounded cards for a picture book's reading gains, editor
 * recommendation, content introduction and author, and fills them from a DalteNixProfile. The init
 * block creates every view once, keeps references in lateinit fields and hides all four cards.
 * bindData then shows only the cards whose text is not blank, sets their text and attaches an
 * expand listener to each. Each listener logs an analytics event when its text is expanded,
 * picking an album event or a book event by the hosting context. The book event reads bookId only
 * when it fires, so bookId must be set before the user expands any text.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.ActionType
import ai.ling.luka.app.analysis.enum_.AlbumType
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.setCardStyle
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixProfile
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.widget.ExpandableTextViewLayout
import ai.ling.view.scardview.SCardView
import analytics.AnalysisManager
import app.ui.theme.ThemeColors as ColorParser
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 绘本简介介绍区域
 */
class DalteNixProfileItemView(context: Context) : BaseItemView<DalteNixProfile>(context){

    /**
     * Book id sent with the book-detail analytics events. It stays empty unless the owner assigns
     * it, and it is read when a listener fires, not when bindData runs, so a later assignment
     * still reaches events logged after it.
     */
    var bookId = ""

    /**
     * Corner radius in pixels for all four cards. dip() scales 10dp by the screen density, so at
     * density 3.0 this is 30px.
     */
    private val cornerRadius: Int = dip(10)
    /**
     * Card content padding shared by all four cards. Inside this class the names resolve to these
     * fields, not to the view's own current padding, because member properties take precedence
     * over the inherited getter-based ones.
     */
    private val paddingLeft: Int = dip(16)
    private val paddingRight: Int = dip(16)
    private val paddingTop: Int = dip(18)
    private val paddingBottom: Int = dip(20)

    /**
     * Each section keeps five views: a small decoration bar, its title, the row that holds both,
     * the expandable body text and the card that wraps the section. All of them are assigned in
     * init, before bindData can use them.
     */
    private lateinit var readingGainsRecommendDecoration: View
    private lateinit var readingGainsRecommendTitle: TextView
    private lateinit var rlReadingGainsRecommendContainer: RelativeLayout
    private lateinit var txtReadingGainsRecommend: ExpandableTextViewLayout
    private lateinit var rlReadingGainsRecommend: SCardView

    private lateinit var editorRecommendDecoration: View
    private lateinit var editorRecommendTitle: TextView
    private lateinit var rlEditorRecommendContainer: RelativeLayout
    private lateinit var txtEditorRecommend: ExpandableTextViewLayout
    private lateinit var rlEditorRecommend: SCardView

    private lateinit var contentDecoration: View
    private lateinit var contentTitle: TextView
    private lateinit var rlTitleContentContainer: RelativeLayout
    private lateinit var txtContentIntro: ExpandableTextViewLayout
    private lateinit var rlContentIntro: SCardView

    /**
     * The author section also has an avatar, a name and the row that holds them, so its body sits
     * below that row instead of below the title.
     */
    private lateinit var authorDecoration: View
    private lateinit var authorTitle: TextView
    private lateinit var rlAuthorContainer: RelativeLayout
    private lateinit var imgAuthorAvatar:ImageView
    private lateinit var txtAuthorName: TextView
    private lateinit var rlAuthorInfo: RelativeLayout
    private lateinit var txtAuthor: ExpandableTextViewLayout
    private lateinit var rlAuthor:SCardView
    /**
     * Property initializers above run before this block, which is why the dip-based padding and
     * radius are ready here. The cards are added in display order: reading gains, editor
     * recommendation, content introduction, then author.
     */
    init {
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            topPadding = dip(3)
            bottomPadding = dip(10)
            // These flags let children draw past this layout's bounds and padding instead of being
            // cut at its edge.
            clipChildren = false
            clipToPadding = false

            // 阅读收获和推荐
            rlReadingGainsRecommend = customView<SCardView> {
                setCardStyle(cornerRadius)
                setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                // Every card starts hidden. Only bindData shows a card, and only when its text is
                // not blank, so an unbound view shows nothing.
                hide()
                relativeLayout {
                    rlReadingGainsRecommendContainer = relativeLayout {
                        // RelativeLayout rules point to siblings by id. The body below needs this
                        // id to be set before it calls below() and sameLeft().
                        id = View.generateViewId()
                        // 绘本简介标题装饰
                        readingGainsRecommendDecoration = view {
                            // The title's rightOf() rule uses this id, so it must be set inside
                            // this block before the title is built.
                            id = View.generateViewId()
                            backgroundColor = ColorParser.parse("#F7F7F7")
                        }.lparams(dip(2), dip(11)) {
                            marginEnd = dip(5)
                            centerVertically()
                        }

                        // 说明文案
                        readingGainsRecommendTitle = addText(getAppString(R.string.picture_book_profile_reading_gains_recommend_title)) {
                            // Both the title and the bar are centered vertically in the same row,
                            // so they stay aligned whatever the title's text size is.
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                rightOf(readingGainsRecommendDecoration)
                                centerVertically()
                            }
                            id = View.generateViewId()
                            gravity = Gravity.START
                            textSize = 15f
                            textColor = ColorParser.parse("#333333")
                        }
                    }

                    // 清晰整洁的简介显示
                    txtReadingGainsRecommend = customView<ExpandableTextViewLayout> {
                        // The params start as wrap_content, then the width is set to match_parent.
                        // The body fills the card width and its height follows the text.
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            topMargin = dip(12)
                            // Anchors the body 12dp below the title row and lines up its left edge
                            // with that row.
                            below(rlReadingGainsRecommendContainer)
                            sameLeft(rlReadingGainsRecommendContainer)
                        }
                        // This body keeps the widget's own collapsed-line setting. The content and
                        // author bodies set mMaxCollapsedLines to 5 explicitly.
                        txtSize = 15f
                        gravity = Gravity.START
                        txtColor = ColorParser.parse("#333333")
                        // The expand and collapse labels come from string resources and are the
                        // same for all four sections.
                        expandText = getAppString(R.string.picture_book_profile_expand_text)
                        collapseText = getAppString(R.string.picture_book_profile_collapse_text)
                    }

                }
            }.lparams(matchParent, wrapContent)


            // 编辑推荐
            rlEditorRecommend = customView<SCardView> {
                setCardStyle(cornerRadius)
                setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                // Built the same way as the reading-gains card, with its own title string and its
                // own fields.
                hide()
                relativeLayout {
                    rlEditorRecommendContainer = relativeLayout {
                        id = View.generateViewId()
                        // 绘本简介标题装饰
                        editorRecommendDecoration = view {
                            id = View.generateViewId()
                            backgroundColor = ColorParser.parse("#F7F7F7")
                        }.lparams(dip(2), dip(11)) {
                            marginEnd = dip(5)
                            centerVertically()
                        }

                        // 说明文案
                        editorRecommendTitle = addText(getAppString(R.string.picture_book_profile_editor_recommend_title)) {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                rightOf(editorRecommendDecoration)
                                centerVertically()
                            }
                            id = View.generateViewId()
                            gravity = Gravity.START
                            textSize = 15f
                            textColor = ColorParser.parse("#333333")
                        }
                    }

                    // 清晰整洁的简介显示
                    txtEditorRecommend = customView<ExpandableTextViewLayout> {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            topMargin = dip(12)
                            below(rlEditorRecommendContainer)
                            sameLeft(rlEditorRecommendContainer)
                        }
                        txtSize = 15f
                        gravity = Gravity.START
                        txtColor = ColorParser.parse("#333333")
                        expandText = getAppString(R.string.picture_book_profile_expand_text)
                        collapseText = getAppString(R.string.picture_book_profile_collapse_text)
                    }

                }
            }.lparams(matchParent, wrapContent)

            // 内容简介
            rlContentIntro = customView<SCardView> {
                setCardStyle(cornerRadius)
                setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                // Same structure as the cards above. Only its body sets a collapsed-line value.
                hide()
                relativeLayout {
                    rlTitleContentContainer = relativeLayout {
                        id = View.generateViewId()
                        // 绘本简介标题装饰
                        contentDecoration = view {
                            id = View.generateViewId()
                            backgroundColor = ColorParser.parse("#F7F7F7")
                        }.lparams(dip(2), dip(11)) {
                            marginEnd = dip(5)
                            centerVertically()
                        }

                        // 说明文案
                        contentTitle = addText(getAppString(R.string.picture_book_profile_content_title)) {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                rightOf(contentDecoration)
                                centerVertically()
                            }
                            id = View.generateViewId()
                            gravity = Gravity.START
                            textSize = 15f
                            textColor = ColorParser.parse("#333333")
                        }
                    }

                    // 清晰整洁的简介显示
                    txtContentIntro = customView<ExpandableTextViewLayout> {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            topMargin = dip(12)
                            below(rlTitleContentContainer)
                            sameLeft(rlTitleContentContainer)
                        }
                        txtSize = 15f
                        // Caps this body at 5 collapsed lines. The reading-gains and editor bodies
                        // keep the widget default.
                        mMaxCollapsedLines = 5
                        txtColor = ColorParser.parse("#333333")
                        gravity = Gravity.START
                        expandText = getAppString(R.string.picture_book_profile_expand_text)
                        collapseText = getAppString(R.string.picture_book_profile_collapse_text)
                    }

                }
            }.lparams(matchParent, wrapContent)

            // 作者信息
            rlAuthor = customView<SCardView> {
                setCardStyle(cornerRadius)
                setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                // The author card adds an avatar-and-name row between the title row and the body.
                hide()
                relativeLayout {

                    rlAuthorContainer = relativeLayout {
                        id = View.generateViewId()
                        // 绘本简介标题装饰
                        authorDecoration = view {
                            id = View.generateViewId()
                            backgroundColor = ColorParser.parse("#F7F7F7")
                        }.lparams(dip(2), dip(11)) {
                            marginEnd = dip(5)
                            centerVertically()
                        }

                        // 说明文案
                        authorTitle = addText(getAppString(R.string.picture_book_profile_author_title)) {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                rightOf(authorDecoration)
                                centerVertically()
                            }
                            id = View.generateViewId()
                            gravity = Gravity.START
                            textSize = 15f
                            textColor = ColorParser.parse("#333333")
                        }
                    }

                    // This row sits 10dp below the title row, left-aligned with it. It needs its
                    // own id because the author body anchors below it.
                    rlAuthorInfo = relativeLayout {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            topMargin = dip(10)
                            below(rlAuthorContainer)
                            sameLeft(rlAuthorContainer)
                        }
                        id = View.generateViewId()

                        // 作者头像
                        imgAuthorAvatar = imageView {
                            // A fixed 48x48dp avatar with an 18dp right margin, which is the gap
                            // before the name. CENTER_CROP fills the square without distortion.
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = dip(48)
                                height = dip(48)
                                centerVertically()
                                rightMargin = dip(18)
                            }
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }

                        // 作者名字
                        txtAuthorName = addTextView {
                            // The name has no id because no other view anchors to it. Its size and
                            // color are set again in bindData, depending on whether an avatar is
                            // present.
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                rightOf(imgAuthorAvatar)
                                centerVertically()
                            }
                            textSize = 15f
                            textColor = ColorParser.parse("#333333")
                        }
                    }

                    // 作者简介
                    txtAuthor = customView<ExpandableTextViewLayout> {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            topMargin = dip(12)
                            // Anchored below the avatar row rather than below the title, so the
                            // description starts 12dp under the avatar and name.
                            below(rlAuthorInfo)
                            sameLeft(rlAuthorInfo)
                        }
                        mMaxCollapsedLines = 5
                        txtSize = 15f
                        txtColor = ColorParser.parse("#333333")
                        expandText = getAppString(R.string.picture_book_profile_expand_text)
                        collapseText = getAppString(R.string.picture_book_profile_collapse_text)
                        gravity = Gravity.START
                    }

                }
            }.lparams(matchParent, wrapContent)
        }
    }


    /**
     * Handles each section on its own: a blank or missing text hides the card, otherwise it shows
     * the card, sets the text and attaches an expand listener. Sections are handled in a different
     * order than they are laid out, which has no effect because no section depends on another.
     * Because every branch sets visibility explicitly, rebinding with a new profile also hides
     * cards the previous profile had shown.
     */
    override fun bindData(profile: DalteNixProfile) {

        // isBlank treats whitespace-only text as empty, so a value of "   " hides the card the
        // same way "" does.
        if (profile.readingGains.isBlank()) rlReadingGainsRecommend.hide() else  {
            rlReadingGainsRecommend.show()
            txtReadingGainsRecommend.setText(profile.readingGains)
            // A listener is attached on every bind that shows this card. It is a new object each
            // time and captures this item view, not the profile.
            txtReadingGainsRecommend.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                override fun onExpandStateChanged(
                        textView: TextView,
                        isExpanded: Boolean
                ) {
                    // Only expansion is logged; collapsing does nothing.
                    if(isExpanded) {
                        // context is a getter on View, so Kotlin cannot smart-cast it after the is
                        // check. That is why the branch casts it explicitly to read the album id.
                        if (context is AlbumDetailActivity) {
                            // The album branch logs AlbumType.RECOMMEND for this section, the same
                            // type the editor section logs. The book branch below uses
                            // ActionType.READ_GET.
                            AnalysisManager.logEvent(AnalysisEventPool2.AlbumMore, AnalysisManager.getAlbumMoreTypeKey() to AlbumType.RECOMMEND, AnalysisManager.getIdKey() to (context as AlbumDetailActivity).getAlbumId())
                        } else {
                            // Any other host logs the book-detail event with bookId as it is when
                            // the user expands the text.
                            AnalysisManager.logEvent(AnalysisEventPool2.DalteNixDetailMore, AnalysisManager.getActionTypeKey() to ActionType.READ_GET, AnalysisManager.getIdKey() to bookId)
                        }
                    }
                }
            })
        }

        // Blank content hides the card. Otherwise the text goes into the body capped at 5
        // collapsed lines.
        if (profile.contentIntro.isBlank()) rlContentIntro.hide() else  {
            rlContentIntro.show()
            txtContentIntro.setText(profile.contentIntro)
            txtContentIntro.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                override fun onExpandStateChanged(
                        textView: TextView,
                        isExpanded: Boolean
                ) {
                    if(isExpanded) {
                        if (context is AlbumDetailActivity) {
                            // Unlike the other three album branches, this one pairs
                            // AlbumType.CONTENT with getAlbumTypeKey() instead of
                            // getAlbumMoreTypeKey().
                            AnalysisManager.logEvent(AnalysisEventPool2.AlbumMore, AnalysisManager.getAlbumTypeKey() to AlbumType.CONTENT, AnalysisManager.getIdKey() to (context as AlbumDetailActivity).getAlbumId())
                        } else {
                            AnalysisManager.logEvent(AnalysisEventPool2.DalteNixDetailMore, AnalysisManager.getActionTypeKey() to ActionType.CONTENT, AnalysisManager.getIdKey() to bookId)
                        }
                    }
                }
            })
        }

        // The editor recommendation follows the same show, set-text, listen pattern. Its book
        // event uses ActionType.RECOMMEND.
        if (profile.editorRecommend.isBlank()) rlEditorRecommend.hide() else  {
            rlEditorRecommend.show()
            txtEditorRecommend.setText(profile.editorRecommend)
            txtEditorRecommend.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                override fun onExpandStateChanged(
                        textView: TextView,
                        isExpanded: Boolean
                ) {
                    if(isExpanded) {
                        if (context is AlbumDetailActivity) {
                            AnalysisManager.logEvent(AnalysisEventPool2.AlbumMore, AnalysisManager.getAlbumMoreTypeKey() to AlbumType.RECOMMEND,AnalysisManager.getIdKey() to  (context as AlbumDetailActivity).getAlbumId())
                        } else {
                            AnalysisManager.logEvent(AnalysisEventPool2.DalteNixDetailMore, AnalysisManager.getActionTypeKey() to ActionType.RECOMMEND,AnalysisManager.getIdKey() to  bookId)
                        }
                    }
                }
            })
        }

        // The card is hidden when the author is null or the description is null or blank. A name
        // alone is not enough to show it.
        if (profile.author == null || profile.author?.authorDescription.isNullOrBlank()) rlAuthor.hide() else  {
            // let takes author once as a non-null value, so the branch does not need to re-check
            // the nullable property.
            profile.author?.let {
                rlAuthor.show()

                // With no avatar URL, the avatar is hidden and the name is enlarged to 20sp. With
                // an avatar it stays at 15sp. Both branches set the same color, so only the size
                // differs.
                if (it.authorAvatar.isBlank()) {
                    imgAuthorAvatar.hide()
                    txtAuthorName.textSize = 20f
                    txtAuthorName.textColor = ColorParser.parse("#222222")
                }else{
                    imgAuthorAvatar.show()
                    // Passes dip(24), half of the 48dp avatar side, as the rounding argument.
                    imgAuthorAvatar.loadRoundedImageUrl(it.authorAvatar, dip(24))
                    txtAuthorName.textSize = 15f
                    txtAuthorName.textColor = ColorParser.parse("#222222")
                }

                // The name is set without a blank check, so an empty name leaves the row with only
                // the avatar, or with nothing if the avatar is hidden too.
                txtAuthorName.text = it.authorName
                // The description is known to be non-blank here because of the check that guards
                // this branch.
                txtAuthor.setText(it.authorDescription)
                txtAuthor.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                    override fun onExpandStateChanged(
                            textView: TextView,
                            isExpanded: Boolean
                    ) {
                        if(isExpanded) {
                            // Logs AlbumType.AUTHOR in an album host, or ActionType.AUTHOR with
                            // bookId in any other host.
                            if (context is AlbumDetailActivity) {
                                AnalysisManager.logEvent(AnalysisEventPool2.AlbumMore, AnalysisManager.getAlbumMoreTypeKey() to AlbumType.AUTHOR, AnalysisManager.getIdKey() to (context as AlbumDetailActivity).getAlbumId())
                            } else {
                                AnalysisManager.logEvent(AnalysisEventPool2.DalteNixDetailMore, AnalysisManager.getActionTypeKey() to ActionType.AUTHOR, AnalysisManager.getIdKey() to  bookId)
                            }
                        }
                    }
                })
            }
        }

    }

}
