/*
 * Shows one home-feed row: a header with a title and an optional "more" icon, above a frame that
 * holds a body view chosen by the runtime type of the bound data. bindData first sets up the
 * header from the data. It then calls resolveTemplateContentViewByData to build a new body view,
 * bind it and attach a click handler made by the Context extension functions at the end of the
 * file. setFeedContentView then puts that body into the frame in place of the old one. The
 * handlers are given this container, which lets them reach reportFeedClick and
 * toggleClassSchedulePlayback.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.analysis.enum_.HomeClickAction
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.page.layout.DalteNixHomeReportHeader
import ai.ling.luka.app.page.layout.listenitem.SearchItem
import ai.ling.luka.app.page.layout.mainitem.ClassScheduleEntranceView
import ai.ling.luka.app.page.layout.mainitem.UnknownTemplateView
import ai.ling.luka.app.page.startActivity
import ai.ling.messenger.MessageManager
import ai.ling.messenger.pausePlayback
import ai.ling.messenger.resumePlayback
import ai.ling.messenger.sendRobotClassScheduleStart
import analytics.AnalysisManager
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * feedType is sent as enterTypeKey with both the "more" click event and the content click events.
 * The secondary constructor below sets it to FeedType.APP_HOME.
 */
class FeedContainerView(
        private val feedType: FeedType,
        ctx: Context
) : BaseItemView<FeedTemplateData>(ctx) {

    /**
     * The current value is copied into a K body view when that view is built during bindData. It
     * must therefore be set before binding, and changing it later has no effect on a K view that
     * already exists. The default does nothing.
     */
    var onPlayClick: (TemplateType.K.Data.ItemData) -> Unit = {}

    private lateinit var txtTitle: TextView
    private lateinit var imgMore: ImageView
    /**
     * This is not lateinit because the init block always assigns it, and Kotlin accepts that as
     * its initialization.
     */
    private var contentContainer: ViewGroup

    /**
     * The header is added before the frame, so in this vertical layout the body always sits below
     * the title row.
     */
    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

        relativeLayout {
            horizontalPadding = dip(20)
            verticalPadding = dip(16)

            // The title has no rule for its horizontal position, so it starts at the start of the
            // row and is centred vertically against the icon.
            txtTitle = addText {
                id = View.generateViewId()
                textSize = 22f
                textColor = ThemeColors.instance.colorPrimary
                singleLine = true
            }.lparams {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }

            imgMore = imageView {
                imageResource = R.drawable.ic_home_title_more
            }.lparams {
                // The icon is pinned to the end edge of the row, on the side opposite the title.
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        // This is the second child, and it only ever holds the single body view that
        // setFeedContentView puts in.
        contentContainer = frameLayout()
    }

    // [start] all content drawings
    private fun setFeedContentView(contentView: View) {
        // Each call clears the frame first, so rebinding replaces the old body view instead of
        // stacking a new one on top of it.
        contentContainer.apply {
            removeAllViews()
            addView(contentView, LinearLayout.LayoutParams(matchParent, matchParent))
        }
    }

    /**
     * Picks the body view by matching the runtime type of data, and builds a new view on every
     * call, so no body view is reused between binds. Each branch binds the data before it attaches
     * the click handler. For example, TemplateType.A.Data is converted and then shown by the same
     * AA view that TemplateType.AA.Data uses. Any type not listed here goes to the else branch.
     */
    private fun resolveTemplateContentViewByData(context: Context, data: FeedTemplateData): BaseItemView<*> = when (data) {
        is TemplateType.Search.Data -> {
            SearchItem(context).apply {
                bindData(data)
                // The search row is the one branch that takes three separate handlers instead of a
                // single onItemClick.
                setOnScanClick(context.searchScanClick())
                setOnSearchClick(context.searchSearchClick())
                setOnDiskClick(context.searchDiskClick())
            }
        }
        /** picture book home header */
        is TemplateType.DalteNixHeader.Data -> {
            DalteNixHomeReportHeader(context).apply {
                // Turning off clipToPadding lets the header's children draw into its padding area.
                clipToPadding = false
                bindData(data)
            }
        }
        is ClassSchedule -> {
            ClassScheduleEntranceView(context).apply {
                bindData(data)
                setOnClickListener(context.classScheduleClick())
                // The cover handler is given both this container and the entrance view, so it can
                // use either one when a cover is tapped.
                onCourseCoverClick = context.courseCoverClick(this@FeedContainerView, this)
            }
        }
        /** Feed A, shown by the AA view */
        is TemplateType.A.Data -> {
            FeedTemplateAAView(context).apply {
                // A items are rebuilt as AA items before binding, which means any A-only fields
                // are not shown.
                bindData(data.convertToAAData())
                onItemClick = context.itemClickA(this@FeedContainerView)
            }
        }
        /** Feed B */
        is TemplateType.B.Data -> {
            FeedTemplateBView(context).apply {
                bindData(data)
                onItemClick = context.itemClickB(this@FeedContainerView)
            }
        }
        /** Feed C */
        is TemplateType.C.Data -> {
            FeedTemplateCView(context).apply {
                bindData(data)
                onItemClick = context.itemClickC(this@FeedContainerView)
            }
        }
        /** Feed D */
        is TemplateType.D.Data -> {
            FeedTemplateDView(context).apply {
                bindData(data)
                onItemClick = context.itemClickD(this@FeedContainerView)
            }
        }
        /** Feed E */
        is TemplateType.E.Data -> {
            FeedTemplateEView(context).apply {
                bindData(data)
                onItemClick = context.itemClickE(this@FeedContainerView)
            }
        }
        /** Feed F */
        is TemplateType.F.Data -> {
            FeedTemplateFView(context).apply {
                bindData(data)
                onItemClick = context.itemClickF(this@FeedContainerView)
            }
        }
        /** Feed G */
        is TemplateType.G.Data -> {
            FeedTemplateGView(context).apply {
                bindData(data)
                onItemClick = context.itemClickG(this@FeedContainerView)
            }
        }
        /** Feed H */
        is TemplateType.H.Data -> {
            FeedTemplateHView(context).apply {
                bindData(data)
                onItemClick = context.itemClickH(this@FeedContainerView)
            }
        }
        /** Feed I */
        is TemplateType.I.Data -> {
            FeedTemplateIView(context).apply {
                bindData(data)
                onItemClick = context.itemClickI(this, this@FeedContainerView)
            }
        }
        /** Feed J */
        is TemplateType.J.Data -> {
            FeedTemplateJView(context).apply {
                bindData(data)
                onItemClick = context.itemClickJ(this@FeedContainerView)
            }
        }
        /** Feed K */
        is TemplateType.K.Data -> {
            FeedTemplateKView(context).apply {
                bindData(data)
                onItemClick = context.itemClickK(this@FeedContainerView)
                // The left side is the K view's own onPlayClick, and it takes whatever callback
                // this container holds at the moment the view is built.
                onPlayClick = this@FeedContainerView.onPlayClick
            }
        }
        /** Feed L */
        is TemplateType.L.Data -> {
            FeedTemplateLView(context).apply {
                bindData(data)
                onItemClick = context.itemClickL(this@FeedContainerView)
            }
        }
        /** Feed M */
        is TemplateType.M.Data -> {
            FeedTemplateMView(context).apply {
                bindData(data)
                onItemClick = context.itemClickM(this@FeedContainerView)
            }
        }
        /** Feed N */
        is TemplateType.N.Data -> {
            FeedTemplateNView(context).apply {
                bindData(data)
                onItemClick = context.itemClickN(this@FeedContainerView)
            }
        }
        /** Feed O */
        is TemplateType.O.Data -> {
            FeedTemplateOView(context).apply {
                bindData(data)
                onItemClick = context.itemClickO(this@FeedContainerView)
            }
        }
        /** Feed P */
        is TemplateType.P.Data -> {
            FeedTemplatePView(context).apply {
                bindData(data)
                onItemClick = context.itemClickP(this@FeedContainerView)
            }
        }
        /** Feed Q */
        is TemplateType.Q.Data -> {
            FeedTemplateQView(context).apply {
                bindData(data)
                onItemClick = context.itemClickQ(this@FeedContainerView)
            }
        }
        /** Feed R */
        is TemplateType.R.Data -> {
            FeedTemplateRView(context).apply {
                bindData(data)
                onItemClick = context.itemClickR(this@FeedContainerView)
            }
        }
        /** Feed U */
        is TemplateType.U.Data -> {
            FeedTemplateUView(context).apply {
                bindData(data)
                onItemClick = context.itemClickU(this@FeedContainerView)
            }
        }
        /** Feed V */
        is TemplateType.V.Data -> {
            FeedTemplateVView(context).apply {
                bindData(data)
                onItemClick = context.itemClickV(this@FeedContainerView)
            }
        }
        /** Feed W */
        is TemplateType.W.Data -> {
            FeedTemplateWView(context).apply {
                bindData(data)
                onItemClick = context.itemClickW(this@FeedContainerView)
            }
        }
        /** Feed X */
        is TemplateType.X.Data -> {
            FeedTemplateXView(context).apply {
                bindData(data)
                onItemClick = context.itemClickX(this@FeedContainerView)
            }
        }
        /** Feed Y */
        is TemplateType.Y.Data -> {
            FeedTemplateYView(context).apply {
                bindData(data)
                onItemClick = context.itemClickY(this@FeedContainerView)
            }
        }
        /** Feed AA */
        is TemplateType.AA.Data -> {
            FeedTemplateAAView(context)
                .apply {
                    bindData(data)
                    onItemClick = context.itemClickAA(this@FeedContainerView)
                }
        }
        /** Feed AC */
        is TemplateType.AC.Data -> {
            FeedTemplateACView(context).apply {
                bindData(data)
                onItemClick = context.itemClickAC(this@FeedContainerView)
            }
        }
        /** Feed AF  */
        is TemplateType.AF.Data -> {
            FeedTemplateAFView(context).apply {
                bindData(data)
                onItemClick = context.itemClickAF(this@FeedContainerView)
            }
        }
        /** Feed AFC  */
        is TemplateType.AFC.Data -> {
            FeedTemplateAFCView(context).apply {
                bindData(data)
                onItemClick = context.itemClickAFC(this@FeedContainerView)
            }
        }
        /** Feed AFF  */
        is TemplateType.AFF.Data -> {
            FeedTemplateAFFView(context).apply {
                bindData(data)
                onItemClick = context.itemClickAFF(this@FeedContainerView)
            }
        }
        else -> {
            UnknownTemplateView(context).apply {
                // The fallback view is bound with TemplateType.None.Data rather than the data that
                // came in. This means nothing from an unknown template reaches the screen.
                bindData(TemplateType.None.Data)
                setOnClickListener(context.unknownTemplateClick())
            }
        }
    }
    // [end]

    override fun bindData(data: FeedTemplateData) {
        with(data) {
            // A blank title hides the header text. For example, "" and "   " both hide it, while "
            // a " is shown as it is.
            if (title.isBlank())
                txtTitle.hide()
            else {
                txtTitle.show()
                txtTitle.text = title
            }
            if (hasMore) {
                imgMore.show()
                // The listener is replaced on every bind, so it always opens and logs the moreUrl
                // of the most recent data. It opens the page first and then logs a CLICK_MORE
                // event. In that event, containerId is stored under audioNameBeforeKey and
                // containerName under audioNameAfterKey.
                imgMore.setOnClickListener {
                    context.startActivity(moreUrl)
                    AnalysisManager.logEvent(
                            AnalysisEventPool2.HomeFeed,
                            AnalysisManager.enterTypeKey to feedType.type,
                            AnalysisManager.albumIdKey to modelType,
                            AnalysisManager.clickActionKey to HomeClickAction.CLICK_MORE.content,
                            AnalysisManager.modelIdKey to modelId,
                            AnalysisManager.modelLinkKey to moreUrl,
                            AnalysisManager.audioNameBeforeKey to containerId,
                            AnalysisManager.audioNameAfterKey to containerName
                    )
                }
            } else {
                // An earlier listener stays attached to the icon, but it cannot be tapped while
                // the icon is hidden.
                imgMore.hide()
            }
        }

        // The body is built only after the header is set, and a new body view is made on every
        // bind, even when the data type is the same as last time.
        val feedContentView = resolveTemplateContentViewByData(context, data)
        setFeedContentView(feedContentView)
    }

    constructor(ctx: Context) : this(FeedType.APP_HOME, ctx)

    companion object {
        // Logs a content click for this feed. link is the link that was opened, recorded under
        // modelLinkKey, while the container id and name go under the audio-name keys.
        private fun reportFeedEvent(view: FeedContainerView, data: FeedTemplateData, link: String) = AnalysisManager.logEvent(
                AnalysisEventPool2.HomeFeed,
                AnalysisManager.enterTypeKey to view.feedType.type,
                AnalysisManager.albumIdKey to data.modelType,
                AnalysisManager.clickActionKey to HomeClickAction.MODEL_CONTENT.content,
                AnalysisManager.modelIdKey to data.modelId,
                AnalysisManager.modelLinkKey to link,
                AnalysisManager.audioNameBeforeKey to data.containerId,
                AnalysisManager.audioNameAfterKey to data.containerName
        )

        // Maps each A item to an AA item with the same imageUrl, tag and routeUrl, in the same
        // order. A list of three A items gives three AA items, and an empty list gives an AA data
        // object with no items.
        private fun TemplateType.A.Data.convertToAAData(): TemplateType.AA.Data {
            val newItems = items.map {
                TemplateType.AA.Data.ItemData(it.imageUrl, it.tag, it.routeUrl)
            }
            return TemplateType.AA.Data(newItems)
        }
    }

    // The template click handlers report content clicks through this.
    fun reportFeedClick(data: FeedTemplateData, link: String) = reportFeedEvent(this, data, link)

    /**
     * Toggles the device's class-schedule playback for course by comparing it with what the device
     * is playing now. It pauses only when a class-schedule story whose albumId equals
     * course.courseId is playing, and resumes only when that same story is paused. In every other
     * case, including no story at all or a different course, it sends a class-schedule start. Each
     * path logs ClassSchedulePlayOrPause, with "pause" for a pause and "luka_play" for a resume or
     * a start.
     */
    internal fun toggleClassSchedulePlayback(course: ClassScheduleCourse) {
        // When no playing story has been observed, a DevicePlayingStory built from unknownStoryId
        // is used, which leads to the start branch unless it matches the class-schedule
        // conditions.
        val value = RobotManager.instance.robotPlayerObserver.playingStory.value?.peekContent() ?: DevicePlayingStory(unknownStoryId)
        // One callback object is shared by whichever of the three messages ends up being sent.
        val sendCallback = SendCallback()

        // The outer test already requires the story to be playing or paused, so exactly one of the
        // two inner branches runs. For example, if courseId 7 is the albumId of a paused
        // class-schedule story, the resume branch is taken.
        if (value.isClassScheduleStory() && course.courseId == value.albumId && (value.isPlaying() || value.isPaused())) {

            if (value.isPlaying()) {
                MessageManager.sender.pausePlayback(PreferenceStore.instance.deviceAccid, sendCallback)
                AnalysisManager.logEvent(AnalysisEventPool2.ClassSchedulePlayOrPause, AnalysisManager.bookIdKey to "pause")
            } else if (value.isPaused()) {
                MessageManager.sender.resumePlayback(PreferenceStore.instance.deviceAccid, sendCallback)
                AnalysisManager.logEvent(AnalysisEventPool2.ClassSchedulePlayOrPause, AnalysisManager.bookIdKey to "luka_play")
            }
        } else {
            // The start message is addressed to the same device account id as the pause and resume
            // messages.
            MessageManager.sender.sendRobotClassScheduleStart(PreferenceStore.instance.deviceAccid, sendCallback)
            AnalysisManager.logEvent(AnalysisEventPool2.ClassSchedulePlayOrPause, AnalysisManager.bookIdKey to "luka_play")
        }
    }
}

// The click handler each template view gets, built for the container that shows it.
private fun Context.searchScanClick() = OpenScanBookAction(this)
/**
 * Every call makes a new handler, so each body view built by resolveTemplateContentViewByData gets
 * its own handler instance.
 */
private fun Context.searchSearchClick() = OpenSearchAction(this)
private fun Context.searchDiskClick() = SearchPlayClickHandler(this)
private fun Context.classScheduleClick() = ClassScheduleEntranceClick(this)
/**
 * Only this handler factory takes the entrance view, which it passes on along with the container.
 */
private fun Context.courseCoverClick(feed: FeedContainerView, entrance: ClassScheduleEntranceView) =
    ClassScheduleCourseResultHandler(this, feed, entrance)
private fun Context.unknownTemplateClick() = PopupDialogClickHandler(this)
/**
 * Template A shares the AA body view but has its own handler factory, separate from the AA one
 * below.
 */
private fun Context.itemClickA(feed: FeedContainerView) = BadgedImageItemClickHandler(this, feed)
private fun Context.itemClickB(feed: FeedContainerView) = ImageTitleCardListClickHandler(this, feed)
private fun Context.itemClickC(feed: FeedContainerView) = AuthorCardListClickHandler(this, feed)
private fun Context.itemClickD(feed: FeedContainerView) = AvatarAuthorBadgeClickHandler(this, feed)
private fun Context.itemClickE(feed: FeedContainerView) = DescriptionBadgeClickHandler(this, feed)
private fun Context.itemClickF(feed: FeedContainerView) = AvatarAuthorDescriptionClickHandler(this, feed)
private fun Context.itemClickG(feed: FeedContainerView) = TemplateGItemClickHandler(this, feed)
private fun Context.itemClickH(feed: FeedContainerView) = TemplateHItemClickHandler(this, feed)
private fun Context.itemClickI(view: FeedTemplateIView, feed: FeedContainerView) = TemplateIItemClickHandler(view, this, feed)
private fun Context.itemClickJ(feed: FeedContainerView) = TemplateJItemClickHandler(this, feed)
private fun Context.itemClickK(feed: FeedContainerView) = TemplateKItemClickHandler(this, feed)
private fun Context.itemClickL(feed: FeedContainerView) = TemplateLItemClickHandler(this, feed)
private fun Context.itemClickM(feed: FeedContainerView) = TemplateMItemClickHandler(this, feed)
private fun Context.itemClickN(feed: FeedContainerView) = NTemplateItemClick(this, feed)
private fun Context.itemClickO(feed: FeedContainerView) = OTemplateItemClick(this, feed)
private fun Context.itemClickP(feed: FeedContainerView) = PTemplateItemClick(this, feed)
private fun Context.itemClickQ(feed: FeedContainerView) = QTemplateItemClick(this, feed)
private fun Context.itemClickR(feed: FeedContainerView) = RTemplateItemClick(this, feed)
private fun Context.itemClickU(feed: FeedContainerView) = UTemplateItemClick(this, feed)
private fun Context.itemClickV(feed: FeedContainerView) = VTemplateItemClick(this, feed)
private fun Context.itemClickW(feed: FeedContainerView) = WTemplateItemClick(this, feed)
private fun Context.itemClickX(feed: FeedContainerView) = XTemplateItemClick(this, feed)
private fun Context.itemClickY(feed: FeedContainerView) = YTemplateItemClick(this, feed)
private fun Context.itemClickAA(feed: FeedContainerView) = AATemplateItemClick(this, feed)
private fun Context.itemClickAC(feed: FeedContainerView) = ACTemplateItemClick(this, feed)
private fun Context.itemClickAF(feed: FeedContainerView) = AFTemplateItemClick(this, feed)
/**
 * Templates AFC and AFF use handler classes whose names do not follow the template letter, unlike
 * most of the others.
 */
private fun Context.itemClickAFC(feed: FeedContainerView) = FunctionalAreaClickHandler(this, feed)
private fun Context.itemClickAFF(feed: FeedContainerView) = SubtitledFunctionalAreaClickHandler(this, feed)
