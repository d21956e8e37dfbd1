/*
 * Shows an album's profile as up to three rounded cards stacked vertically: editor recommendation,
 * topic introduction, and broadcaster. The init block builds all three cards hidden and stores
 * their inner views in lateinit fields. bind then decides, card by card, whether to show each one
 * and fills in its text. When a shown text section is expanded and the host context is
 * AlbumDetailActivity, its listener logs an AlbumMore analytics event tagged with that section's
 * AlbumType.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AlbumType
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.appTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setCardStyle
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.StoryAlbumProfile
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.widget.ExpandableTextViewLayout
import ai.ling.view.scardview.SCardView
import analytics.AnalysisManager
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Item view bound to a StoryAlbumProfile. Each card is switched between shown and hidden on every
 * bind call, so no card's visibility depends on the previous call.
 */
class StoryAlbumProfileItemView(context: Context): BaseItemView<StoryAlbumProfile>(context) {

    /**
     * A 10dp corner radius, converted to pixels for the current display on first use. All three
     * cards share this value through setCardStyle.
     */
    private val cardCornerRadius by lazy { context.dip(10) }

    /**
     * Topic intro card views. Like the groups below, they are assigned while init builds the
     * layout, so they are ready before bind can run.
     */
    private lateinit var rlTopicIntro: SCardView
    private lateinit var txtTopicIntro: ExpandableTextViewLayout
    private lateinit var rlTitleTopicContainer: RelativeLayout
    private lateinit var topicDecoration: View
    private lateinit var topicTitle: TextView

    /**
     * Editor recommendation card views. Their structure mirrors the topic group: a card, a header
     * row with a bar and a title, then the expandable body.
     */
    private lateinit var rlEditorRecommend: SCardView
    private lateinit var txtEditorRecommend: ExpandableTextViewLayout
    private lateinit var rlEditorRecommendContainer: RelativeLayout
    private lateinit var editorRecommendDecoration: View
    private lateinit var editorRecommendTitle: TextView

    /**
     * Broadcaster card views. Besides the header and body, this group has a row for the
     * broadcaster's avatar and name.
     */
    private lateinit var rlBroadcaster: SCardView
    private lateinit var rlBroadcasterContainer: RelativeLayout
    private lateinit var broadcasterDecoration: View
    private lateinit var broadcasterTitle: TextView
    private lateinit var rlBroadcasterInfo: RelativeLayout
    private lateinit var imgBroadcasterAvatar: ImageView
    private lateinit var txtBroadcasterName: TextView
    private lateinit var txtBroadcaster: ExpandableTextViewLayout

    init {
        verticalLayout {
            // The root column takes screenWidth as its width and fills its parent's height.
            lparams(screenWidth, matchParent)
            if(context is AlbumDetailActivity) context.getAlbumAnalyticsValue()
            horizontalPadding = context.dip(10)
            topPadding = context.dip(15)
            // With clipping turned off, children can draw outside their own bounds and into the
            // 10dp side and 15dp top padding instead of being cut off.
            clipChildren = false
            clipToPadding = false

            // album editor recommend content
            rlEditorRecommend = customView<SCardView> {
                // The card starts hidden and stays hidden until bind finds a non-blank
                // editorRecommend. Cards appear in the order they are built here, so this one is
                // on top.
                setCardStyle(cardCornerRadius)
                hide()

                relativeLayout {
                    relativeLayout {
                        backgroundColor = ThemeColors.cardBackgroundColor()
                        padding = context.dip(16)

                        rlEditorRecommendContainer = relativeLayout {
                            // The header row needs a generated id because the text below it uses
                            // below() and sameLeft() rules that refer to this id. Without a unique
                            // id, those RelativeLayout rules cannot find their anchor.
                            id = View.generateViewId()

                            // A small 2dp by 11dp accent bar, centred vertically, with a 5dp gap
                            // before the title.
                            editorRecommendDecoration = view {
                                id = View.generateViewId()
                                backgroundColor = ThemeColors.parse("#F7F7F7")
                            }.lparams(context.dip(2), context.dip(11)) {
                                marginEnd = context.dip(5)
                                centerVertically()
                            }

                            editorRecommendTitle = appTextView(getAppString(R.string.album_column_editor_recommend)) {
                                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    rightOf(editorRecommendDecoration)
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                                id = View.generateViewId()
                                gravity = Gravity.START
                                textSize = 15f


                                textColor = ThemeColors.parse("#333333")
                            }
                        }

                        // The expandable body for the editor recommendation. Unlike the topic and
                        // broadcaster bodies, it does not set mMaxCollapsedLines here.
                        txtEditorRecommend = customView<ExpandableTextViewLayout> {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                // The params are first built as wrapContent and then widened to
                                // matchParent. The text therefore spans the whole card width,
                                // which lets it wrap and collapse against the full width.
                                width = matchParent
                                topMargin = context.dip(10)
                                // These rules place the body under the header row and line it up
                                // with the header's left edge, with a 10dp gap above.
                                below(rlEditorRecommendContainer)
                                sameLeft(rlEditorRecommendContainer)
                            }
                            txtSize = 15f
                            txtColor = ThemeColors.parse("#2F80ED")
                            gravity = Gravity.START
                        }
                    }
                }
            }.lparams(matchParent, wrapContent)

            // album topic intro content
            rlTopicIntro = customView<SCardView> {
                // Same card setup as the editor card: shared corner radius and initially hidden.
                // It sits second in the column.
                setCardStyle(cardCornerRadius)
                hide()

                relativeLayout {
                    relativeLayout {
                        backgroundColor = ThemeColors.cardBackgroundColor()
                        padding = context.dip(16)

                        // Header row for the topic card. It gets its own id for the same reason as
                        // the editor header: the topic body is anchored to it.
                        rlTitleTopicContainer = relativeLayout {
                            id = View.generateViewId()

                            topicDecoration = view {
                                id = View.generateViewId()
                                backgroundColor = ThemeColors.parse("#F7F7F7")
                            }.lparams(context.dip(2), context.dip(11)) {
                                marginEnd = context.dip(5)
                                centerVertically()
                            }

                            topicTitle = appTextView(getAppString(R.string.ai_ling_luka_story_album_detail_text_topic_intro)) {
                                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    rightOf(topicDecoration)
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                                id = View.generateViewId()
                                gravity = Gravity.START
                                textSize = 15f


                                textColor = ThemeColors.parse("#333333")
                            }
                        }

                        // The topic text body. It is anchored under the topic header and draws in
                        // the darker #333333 colour.
                        txtTopicIntro = customView<ExpandableTextViewLayout> {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = matchParent
                                topMargin = context.dip(10)
                                below(rlTitleTopicContainer)
                                sameLeft(rlTitleTopicContainer)
                            }
                            gravity = Gravity.START
                            // Collapsed, the topic text shows at most five lines until the user
                            // expands it.
                            mMaxCollapsedLines = 5
                            txtSize = 15f
                            txtColor = ThemeColors.parse("#333333")
                        }
                    }
                }
            }.lparams(matchParent, wrapContent)

            // The broadcaster card, last in the column and hidden until bind finds a broadcaster
            // whose description is not empty.
            rlBroadcaster = customView<SCardView> {
                setCardStyle(cardCornerRadius)
                hide()

                relativeLayout {
                    relativeLayout {
                        backgroundColor = ThemeColors.cardBackgroundColor()
                        padding = context.dip(16)

                        rlBroadcasterContainer = relativeLayout {
                            id = View.generateViewId()

                            broadcasterDecoration = view {
                                id = View.generateViewId()
                                backgroundColor = ThemeColors.parse("#F7F7F7")
                            }.lparams(context.dip(2), context.dip(11)) {
                                marginEnd = context.dip(5)
                                centerVertically()
                            }

                            broadcasterTitle = appTextView(getAppString(R.string.album_column_broadcaster)) {
                                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    rightOf(broadcasterDecoration)
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                                id = View.generateViewId()
                                gravity = Gravity.START
                                textSize = 15f


                                textColor = ThemeColors.parse("#333333")
                            }
                        }
                        // A row holding the avatar and the name. It needs an id because the
                        // description body below is positioned relative to it.
                        rlBroadcasterInfo = relativeLayout {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                topMargin = context.dip(10)
                                below(rlBroadcasterContainer)
                                sameLeft(rlBroadcasterContainer)
                            }
                            id = View.generateViewId()

                            imgBroadcasterAvatar = customView<ImageView> {
                                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    // The avatar is a fixed 48dp square. In bind it is loaded with
                                    // a 24dp corner radius, half of 48dp, so the rounded corners
                                    // meet and the image appears as a circle.
                                    width = context.dip(48)
                                    height = context.dip(48)
                                    rightMargin = context.dip(18)
                                    centerVertically()
                                }
                                id = View.generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }

                            // The name sits to the right of the avatar, centred vertically. Its
                            // size is set again in bind, depending on whether an avatar is
                            // present.
                            txtBroadcasterName = addText {
                                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    rightOf(imgBroadcasterAvatar)
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                                textSize = 15f
                                textColor = ThemeColors.parse("#333333")
                            }
                        }

                        // The broadcaster description body. It is anchored under the avatar and
                        // name row, uses a lighter grey colour, and collapses to five lines.
                        txtBroadcaster = customView<ExpandableTextViewLayout> {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = matchParent
                                topMargin = context.dip(10)
                                below(rlBroadcasterInfo)
                                sameLeft(rlBroadcasterInfo)
                            }
                            txtSize = 15f
                            txtColor = ThemeColors.parse("#888888")
                            gravity = Gravity.START
                            mMaxCollapsedLines = 5
                        }
                    }
                }
            }.lparams(matchParent, wrapContent)
        }
    }

    override fun bind(profile: StoryAlbumProfile) {
        // isNotBlank treats an empty or whitespace-only topicIntro as missing. In that case the
        // whole card is hidden instead of being shown with nothing in it.
        val hasTopicIntro = profile.topicIntro.isNotBlank()
        if (!hasTopicIntro) {
            rlTopicIntro.hide()
        } else {
            rlTopicIntro.show()
            // The text is set before the listener is attached, and each bind replaces the previous
            // listener with a new one.
            txtTopicIntro.setText(profile.topicIntro)
            txtTopicIntro.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                override fun onExpandStateChanged(textView: TextView, isExpanded: Boolean) {
                    // Only expanding the text logs an event; collapsing it logs nothing. The event
                    // carries AlbumType.CONTENT as its brandNameKey value and the activity's album
                    // analytics value as its bookPressKey value.
                    if (isExpanded) {
                        // When the view is hosted by any other context, nothing is logged. The
                        // explicit cast is needed because context is a property, so Kotlin cannot
                        // smart-cast it inside this block.
                        if (context is AlbumDetailActivity)
                            AnalysisManager.logEvent(
                                AnalysisEventPool2.AlbumMore,
                                AnalysisManager.brandNameKey to AlbumType.CONTENT,
                                AnalysisManager.bookPressKey to (context as AlbumDetailActivity).getAlbumAnalyticsValue()
                            )
                    }
                }
            })
        }


        // The same blank test and show-or-hide logic as the topic card, applied to
        // editorRecommend.
        val hasEditorRecommend = profile.editorRecommend.isNotBlank()
        if (!hasEditorRecommend) {
            rlEditorRecommend.hide()
        } else {
            rlEditorRecommend.show()
            txtEditorRecommend.setText(profile.editorRecommend)
            txtEditorRecommend.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                override fun onExpandStateChanged(textView: TextView, isExpanded: Boolean) {
                    // The same expand-only logging as the topic card, but tagged
                    // AlbumType.RECOMMEND so the two sections can be told apart.
                    if (isExpanded) {
                        if (context is AlbumDetailActivity)
                            AnalysisManager.logEvent(
                                AnalysisEventPool2.AlbumMore,
                                AnalysisManager.brandNameKey to AlbumType.RECOMMEND,
                                AnalysisManager.bookPressKey to (context as AlbumDetailActivity).getAlbumAnalyticsValue()
                            )
                    }
                }

            })
        }

        // The card needs a non-null broadcaster and a description that is not null or empty.
        // isNullOrEmpty does not trim, so a description made only of spaces still shows the card.
        // This differs from the isNotBlank tests above.
        if(profile.broadcaster != null && !profile.broadcaster?.description.isNullOrEmpty()) {
            // The let block reads broadcaster once, as a non-null local, for everything that
            // follows.
            profile.broadcaster?.let { broadcaster ->
                rlBroadcaster.show()
                // With no avatar URL, the image is hidden and the name grows to 20sp so it stands
                // alone as the header. With an avatar, it drops back to 15sp. Both branches set
                // the size and colour, so a rebind never keeps values from an earlier profile.
                if (broadcaster.avatar.isBlank()) {
                    imgBroadcasterAvatar.hide()
                    txtBroadcasterName.textSize = 20f
                    txtBroadcasterName.setTextColor(ThemeColors.parse("#222222"))
                } else {
                    imgBroadcasterAvatar.show()
                    // The image is loaded from the avatar URL with a 24dp corner radius. On the
                    // 48dp avatar this gives a circle.
                    imgBroadcasterAvatar.loadRoundedImageUrl(broadcaster.avatar, context.dip(24))
                    txtBroadcasterName.textSize = 15f
                    txtBroadcasterName.setTextColor(ThemeColors.parse("#222222"))
                    // This listener logs an AlbumMore event tagged AlbumType.AUTHOR when the
                    // broadcaster description is expanded. It is only used when the host is
                    // AlbumDetailActivity.
                    txtBroadcaster.setOnExpandStateChangeListener(object : ExpandableTextViewLayout.OnExpandStateChangeListener {
                        override fun onExpandStateChanged(textView: TextView, isExpanded: Boolean) {
                            if (isExpanded) {
                                if (context is AlbumDetailActivity)
                                    AnalysisManager.logEvent(
                                        AnalysisEventPool2.AlbumMore,
                                        AnalysisManager.brandNameKey to AlbumType.AUTHOR,
                                        AnalysisManager.bookPressKey to (context as AlbumDetailActivity).getAlbumAnalyticsValue()
                                    )
                            }
                        }
                    })
                }
                // The name and description are filled in after the avatar branch, so they are set
                // whether or not an avatar exists.
                txtBroadcasterName.text = broadcaster.name
                txtBroadcaster.setText(broadcaster.description)
            }
        } else rlBroadcaster.hide()
    }
}
