/*
 * Renders a feed card that summarizes a child's English follow-read report, and picks one of
 * several states to show. The init block builds every view once with Anko: a shadow, a swappable
 * background, an empty-state panel, a stats panel and a child badge, all stacked in one
 * RelativeLayout. bindData reads the login, child and device flags from PreferenceStore and then
 * calls one show method. That method sets which panels are visible, swaps the background, fills
 * the texts and replaces the card's click listener. The lateinit view fields are assigned only in
 * init, so every later method relies on construction having finished.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.EnglishEnlightenmentFootprintsActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import analytics.AnalysisManager
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import java.text.DecimalFormat

import org.jetbrains.anko.alignBottom
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Card item bound to an EnglishEnlightenmentReportProfile through BaseItemView. Each show method
 * sets rlNoReportData and rlReportDataContainer to opposite visibility, so exactly one of the two
 * panels is visible after any bind.
 */
class EnglishEnlightenmentReportProfileItemView(ctx: Context) : BaseItemView<EnglishEnlightenmentReportProfile>(ctx) {

    /**
     * Page that txtNoReportDataLink opens in WebViewActivity, passed under the extra key
     * "key_url".
     */
    private val url = "http://public-oss.example/h5/operation/page/online/5dc12be225f0e5001f48ea6e.html"

    /**
     * Full-card image replaced on every bind: the seedling art for each empty state, the rock art
     * when report data is shown.
     */
    private lateinit var imgBackground: ImageView

    private lateinit var imgNoReportIcon: ImageView
    private lateinit var txtNoReportDataLink: TextView
    private lateinit var txtNoReportDataHint: TextView
    /**
     * Empty-state panel holding the icon, the hint and the help link; every show method except
     * showReportData makes it visible.
     */
    private lateinit var rlNoReportData: RelativeLayout

    private lateinit var txtTotalScore: TextView
    private lateinit var txtTotalScoreUnit: TextView
    private lateinit var txtFollowReadTimesTitle: TextView
    private lateinit var txtFollowReadTimes: TextView
    private lateinit var txtFollowReadDurationTitle: TextView
    private lateinit var txtFollowReadDuration: TextView
    private lateinit var txtFollowReadWordNumberTitle: TextView
    private lateinit var txtFollowReadWordNumber: TextView
    /**
     * Stats panel with the total score and three label/value columns; only showReportData makes it
     * visible.
     */
    private lateinit var rlReportDataContainer: RelativeLayout

    private lateinit var imgChildAvatar: ImageView
    private lateinit var txtChildNickname: TextView
    /**
     * Avatar and nickname badge in the top-left corner; it is hidden while logged out or when no
     * child exists.
     */
    private lateinit var llChildInfo: LinearLayout

    init {

        relativeLayout {
            // Fixed 224dp card height; screenWidth comes from the base class.
            layoutParams = LinearLayout.LayoutParams(screenWidth, dip(224))
            horizontalPadding = dip(20)
            topPadding = dip(10)

            // Shadow layer added first, so every later sibling draws over it. It has no bottom
            // margin, unlike the three layers that follow, so its lower 20dp stays visible beneath
            // them.
            imageView {
                loadRoundedImageRes(R.drawable.bg_shadow_english_enlightenment, radius = dip(4))
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            }

            imgBackground = imageView {
                this.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                    bottomMargin = dip(20)
                }
            }

            rlNoReportData = relativeLayout {
                horizontalPadding = dip(52)

                imgNoReportIcon = imageView {
                    imageResource = R.drawable.img_english_enlightenment_seedling
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                }

                // Help link with its own click handler. A tap on the link is taken by this
                // handler, so the card-level listener set by the show methods does not fire for
                // it.
                txtNoReportDataLink = addTextDefaults {
                    // A generated id is needed because the hint below anchors to this view with
                    // topOf, and RelativeLayout rules find siblings by id.
                    id = View.generateViewId()
                    textSize = 14f
                    singleLine = true
                    textColor = ThemeColors.colorOf("#333333")
                    setOnClickListener {
                        val intent = AnkoInternals.createIntent(
                            context, WebViewActivity::class.java, arrayOf<Pair<String, Any?>>("key_url" to url)
                        )
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws. With an Activity context the
                        // new screen stays in the current task.
                        if (context !is Activity) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(20)
                    }
                }

                txtNoReportDataHint = addTextDefaults {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = ThemeColors.colorSecondary
                    // Two lines let the longer hint strings wrap; the hint sits 5dp above the
                    // link.
                    maxLines = 2
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        topOf(txtNoReportDataLink)
                        bottomMargin = dip(5)
                    }
                }
            }.apply {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                    bottomMargin = dip(20)
                }
            }

            rlReportDataContainer = relativeLayout {

                txtTotalScore = addTextDefaults {
                    // The id lets txtTotalScoreUnit position itself with rightOf and alignBottom
                    // against this view.
                    id = View.generateViewId()
                    textSize = 62f
                    textColor = ThemeColors.colorSecondary
                    paint.isFakeBoldText = true
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        topMargin = dip(45)
                    }
                }

                txtTotalScoreUnit = addTextDefaults {
                    textSize = 14f
                    textColor = ThemeColors.colorSecondary
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        // Together with alignBottom, the 15dp bottom margin lifts the small unit
                        // text above the lower edge of the 62sp score.
                        bottomMargin = dip(15)
                        rightOf(txtTotalScore)
                        alignBottom(txtTotalScore)
                    }
                }

                linearLayout {

                    verticalLayout {
                        gravity = Gravity.CENTER

                        txtFollowReadTimesTitle = addTextDefaults {
                            textSize = 12f
                            textColor = ThemeColors.colorSecondary
                            singleLine = true
                        }

                        txtFollowReadTimes = addTextDefaults {
                            textSize = 18f
                            textColor = ThemeColors.colorSecondary
                            singleLine = true
                        }

                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            // Zero width plus weight 1 on each of the three columns splits the row
                            // into equal thirds, whatever the text lengths.
                            width = 0
                            weight = 1.0f
                        }
                    }

                    verticalLayout {

                        txtFollowReadDurationTitle = addTextDefaults {
                            textSize = 12f
                            textColor = ThemeColors.colorSecondary
                            singleLine = true
                        }

                        txtFollowReadDuration = addTextDefaults {
                            textSize = 18f
                            textColor = ThemeColors.colorSecondary
                            singleLine = true
                        }

                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = 0
                            weight = 1.0f
                        }
                    }

                    verticalLayout {

                        txtFollowReadWordNumberTitle = addTextDefaults {
                            textSize = 12f
                            textColor = ThemeColors.colorSecondary
                            singleLine = true
                        }

                        txtFollowReadWordNumber = addTextDefaults {
                            textSize = 18f
                            textColor = ThemeColors.colorSecondary
                            singleLine = true
                        }

                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = 0
                            weight = 1.0f
                        }
                    }

                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                        bottomMargin = dip(20)
                        // The stats row is pinned to the panel bottom with a 20dp gap, while the
                        // score sits a fixed 45dp from the top.
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                }

            }.apply {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                    bottomMargin = dip(20)
                }
            }

            // Added last so it draws above whichever panel is visible.
            llChildInfo = linearLayout {
                gravity = Gravity.CENTER_VERTICAL

                imgChildAvatar = imageView {
                    setPadding(dip(3), dip(3), dip(3), dip(3))
                    // Both gradient stops use the same color at 46% alpha, so the fill is flat. A
                    // 15dp radius on the 30dp box makes it a circle, and the 3dp padding leaves it
                    // showing as a ring around the avatar.
                    backgroundDrawable = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }.apply {
                        colors = intArrayOf(
                            ThemeColors.colorSecondary.withAlpha(0.46f),
                            ThemeColors.colorSecondary.withAlpha(0.46f)
                        )
                        cornerRadius = dip(15).toFloat()
                    }

                    scaleType = ImageView.ScaleType.CENTER_CROP

                    layoutParams = LinearLayout.LayoutParams(
                        dip(30), dip(30)
                    )
                }

                txtChildNickname = addTextDefaults {
                    singleLine = true
                    textSize = 15f
                    textColor = ThemeColors.colorSecondary
                }.apply {

                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        leftMargin = dip(8)
                    }
                }

            }.apply {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(14)
                    horizontalMargin = dip(14)
                }
            }

        }
    }

    /**
     * This flag and the two below are read from PreferenceStore on every access, not cached, so
     * each bindData sees the current values.
     */
    private val hasRobot: Boolean
        get() = PreferenceStore.hasRobot()

    private val hasChild: Boolean
        get() = PreferenceStore.hasChild()

    private val isLoggedIn: Boolean
        get() = PreferenceStore.isLoggedIn()

    /**
     * Shortens a count with a suffix and passes smaller values through unchanged. Examples: 999
     * gives "999"; 1500 / 1000f = 1.5 gives "1.5k"; 150000 / 10000f = 15.0 gives "15.00W"; 2500000
     * / 1000000f = 2.5 gives "2.50M". Zero and negative values fall to the plain toString branch.
     */
    private fun formatCount(displayCount: Int): String {

        var count = ""

        // The ranges are contiguous from 1000 upward. Because 1000..99999 sits below the "W"
        // range, the "k" suffix can reach values such as "100.0k" for 99999.
        if (displayCount in 1000..99999) {

            val df = DecimalFormat("#.0")
            count = df.format(displayCount / 1000f) + "k"
        } else if (displayCount in 100000..999999) {
            val df = DecimalFormat("#.00")
            count = df.format(displayCount / 10000f) + "W"
        } else if (displayCount >= 1000000) {
            val df = DecimalFormat("#.00")
            count = df.format(displayCount / 1000000f) + "M"
        } else {
            count = displayCount.toString()
        }

        return count
    }

    /**
     * Converts seconds into one whole unit using integer division, so remainders are dropped: 119
     * gives 1 minute, 57600 gives 16 hours, 3456000 gives 40 days. Values below 60, including zero
     * and negatives, stay in seconds.
     */
    private fun formatDuration(displayDuration: Int): String {
        var duration = displayDuration
        var timeUnit = getContextString(context, R.string.seconds)
        when {
            // Durations stay in minutes up to 57599 seconds, just under 16 hours, so 2 hours shows
            // as "120" minutes.
            duration in 60..57599 -> {
                duration /= 60
                timeUnit = getContextString(context, R.string.minute)

            }

            duration in 57600..3455999 -> {
                duration = duration / 60 / 60
                timeUnit = getContextString(context, R.string.hour)
            }

            duration >= 3456000 -> {
                duration = duration / 60 / 60 / 24
                timeUnit = getContextString(context, R.string.day)

            }
        }

        return duration.toString() + timeUnit
    }

    /**
     * The card counts as having data when the sum of score, times, duration and word count is
     * positive; 0 + 3 + 0 + 0 = 3 is enough. The sum uses Int addition, which wraps past
     * Int.MAX_VALUE instead of failing.
     */
    private fun hasReportData(profile: EnglishEnlightenmentReportProfile): Boolean {

        val createPTotalTimes = profile.totalScore + profile.followReadTimes +
                profile.followReadDurationInSec + profile.followReadWordNumber

        return createPTotalTimes > 0
    }

    /**
     * The checks run in a fixed order and the first failure wins. A logged-out user sees the login
     * state even when no child or device is set, and report data is only looked at once all three
     * flags pass. Only this path passes isClickable = true to showReportData.
     */
    override fun bindData(data: EnglishEnlightenmentReportProfile) {
        when {

            !isLoggedIn -> {
                showUnloggedInView()
            }

            !hasChild -> {
                showNoFamilyCircleView()
            }

            !hasRobot -> {
                showNoDeviceView()
            }

            !hasReportData(data) -> {
                showNoReportDataView()
            }
            else -> {
                showReportData(data, true)
            }
        }
    }

    private fun showUnloggedInView() {

        // Tapping the card leads to phone-number entry. setOnClickListener replaces any listener
        // left by an earlier bind.
        setOnClickListener {
            val intent = AnkoInternals.createIntent(
                context, InputPhoneNumberActivity::class.java, arrayOf<Pair<String, Any?>>()
            )
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        // No child info exists before login, so the badge is hidden along with the stats panel.
        llChildInfo.hide()
        rlReportDataContainer.hide()
        rlNoReportData.show()
        imgBackground.loadRoundedImageRes(R.drawable.bg_seedling_english_enlightenment, radius = dip(4))

        txtNoReportDataHint.text = getContextString(context, R.string.to_use_my_report_first_need_to_login)
        txtNoReportDataLink.text = getContextString(context, R.string.my_problem_get_help)

    }

    private fun showNoFamilyCircleView() {

        // This state and showNoDeviceView both send a card tap to ChooseSkuModelActivity.
        setOnClickListener {
            val intent = AnkoInternals.createIntent(
                context, ChooseSkuModelActivity::class.java, arrayOf<Pair<String, Any?>>()
            )
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        llChildInfo.hide()
        rlReportDataContainer.hide()
        rlNoReportData.show()
        imgBackground.loadRoundedImageRes(R.drawable.bg_seedling_english_enlightenment, radius = dip(4))

        txtNoReportDataHint.text = getContextString(context, R.string.to_use_my_report_first_need_to_create_a_child_avatar)
        txtNoReportDataLink.text = getContextString(context, R.string.my_problem_get_help)

    }

    private fun showNoDeviceView() {

        setOnClickListener {
            val intent = AnkoInternals.createIntent(
                context, ChooseSkuModelActivity::class.java, arrayOf<Pair<String, Any?>>()
            )
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        // The badge is shown here because bindData only reaches this state once a child exists.
        llChildInfo.show()
        rlReportDataContainer.hide()
        rlNoReportData.show()
        imgBackground.loadRoundedImageRes(R.drawable.bg_seedling_english_enlightenment, radius = dip(4))

        bindChildInfo()
        txtNoReportDataHint.text = getContextString(context, R.string.to_use_my_report_first_need_to_connect_my_device)
        txtNoReportDataLink.text = getContextString(context, R.string.my_problem_get_help)

    }

    private fun showNoReportDataView() {

        // The empty listener replaces any earlier one, so a tap on the card does nothing in this
        // state.
        setOnClickListener {

        }

        llChildInfo.show()
        rlReportDataContainer.hide()
        rlNoReportData.show()
        imgBackground.loadRoundedImageRes(R.drawable.bg_seedling_english_enlightenment, radius = dip(4))

        bindChildInfo()
        txtNoReportDataHint.text = getContextString(context, R.string.to_use_my_report_first_need_to_have_follow_read_data)
        txtNoReportDataLink.text = getContextString(context, R.string.my_problem_get_help)

    }

    /**
     * Fills the badge from PreferenceStore. A non-empty avatar URL is loaded with a 15dp radius to
     * match the circular ring. Otherwise a built-in image is chosen from the stored child sex
     * through AvatarResolver.
     */
    private fun bindChildInfo() {

        when {

            PreferenceStore.getChildAvatar().isNotEmpty() -> {
                imgChildAvatar.loadRoundedImageUrl(
                    url = PreferenceStore.getChildAvatar(),
                    radius = dip(15)
                )
            }

            else -> {
                imgChildAvatar.imageResource =
                    AvatarResolver.getAvatarResIdByGender(PreferenceStore.getChildSex())
            }
        }

        // The nickname is inserted into a localized placeholder string rather than shown raw.
        txtChildNickname.text = String.format(
            getContextString(context, R.string.string_placeholder_to_child_info),
            PreferenceStore.getChildNickname()
        )


    }

    /**
     * Whole-report layout of the three columns: study times, duration through formatDuration, and
     * word count, with both counts shortened by formatCount.
     */
    private fun setReportProfileData(profile: EnglishEnlightenmentReportProfile) {

        txtFollowReadTimesTitle.text = getContextString(context, R.string.study_times)
        txtFollowReadTimes.text = String.format(
            getContextString(context, R.string.string_placeholder_times),
            formatCount(profile.followReadTimes)
        )

        txtFollowReadDurationTitle.text = getContextString(context, R.string.follow_read_duration)
        txtFollowReadDuration.text = formatDuration(profile.followReadDurationInSec)

        txtFollowReadWordNumberTitle.text = getContextString(context, R.string.follow_read_word_number)
        txtFollowReadWordNumber.text = String.format(
            getContextString(context, R.string.string_placeholder_counting_words),
            formatCount(profile.followReadWordNumber)
        )
    }

    /**
     * Single-book layout that reuses the same three label/value slots. It shows sentence
     * follow-read times, the finish percentage with "%" appended, and word count under the times
     * placeholder.
     */
    private fun setSingleBookData(profile: EnglishEnlightenmentReportProfile) {

        txtFollowReadTimesTitle.text = getContextString(context, R.string.follow_read_times)
        txtFollowReadTimes.text = String.format(
            getContextString(context, R.string.string_placeholder_times),
            formatCount(profile.followReadSentenceTimes)
        )

        txtFollowReadDurationTitle.text = getContextString(context, R.string.follow_read_coverage)
        txtFollowReadDuration.text = profile.followReadFinishPercentage.toString() + "%"

        txtFollowReadWordNumberTitle.text = getContextString(context, R.string.follow_read_word_no_plus)
        txtFollowReadWordNumber.text = String.format(
            getContextString(context, R.string.string_placeholder_times),
            formatCount(profile.followReadWordNumber)
        )
    }

    /**
     * Shows the stats panel for a profile; bindData calls it when report data exists. It is public
     * with isClickable defaulting to false, and in that case no listener is set here, so the card
     * keeps whatever listener it already had.
     */
    fun showReportData(profile: EnglishEnlightenmentReportProfile, isClickable: Boolean = false) {

        if (isClickable) {
            setOnClickListener {
                val intent = AnkoInternals.createIntent(
                    context, EnglishEnlightenmentFootprintsActivity::class.java, arrayOf<Pair<String, Any?>>()
                )
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                // The analytics event is recorded after the activity start is requested.
                AnalysisManager.trackEvent(AnalysisEventPool2.EnglishEvaluateEntrance)
            }
        }

        llChildInfo.show()
        rlNoReportData.hide()
        rlReportDataContainer.show()
        imgBackground.loadRoundedImageRes(R.drawable.bg_rock_english_enlightenment, radius = dip(4))

        bindChildInfo()

        // The score is shown as the raw integer, with no formatCount shortening.
        txtTotalScore.text = profile.totalScore.toString()
        txtTotalScoreUnit.text = getContextString(context, R.string.score)

        // When showChildInfo is false, the avatar is hidden and the nickname is replaced by a
        // generic other-user label. Nothing in this view shows the avatar again afterwards.
        if (profile.showChildInfo) {
            bindChildInfo()
        } else {
            imgChildAvatar.hide()
            txtChildNickname.text = getContextString(context, R.string.other_user)
        }

        // isSingleBook chooses which set of labels and values fills the shared text slots.
        if (profile.isSingleBook) {

            setSingleBookData(profile)

        } else {

            setReportProfileData(profile)
        }
    }
}
