/*
 * Renders a home-list card that shows a recent reading line chart with the child's avatar and
 * name, or, when the account does not qualify, a background with a tip text instead. The init
 * block builds the whole view tree once and stores the views that change later in lateinit fields.
 * Each bind call passes the data to bindReadingReports, which picks the authorized or empty look
 * from PreferenceStore flags. It then pushes new chart data only when it differs from the cached
 * copy. A click on the card logs an analytics event and opens the reading report detail screen
 * through an authority-checked start.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.ActionWithUserAuthorityLevel
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.RecentReading
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.activity.ReadingReportDetailActivity
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.widget.ReadingReportLineChartView
import ai.ling.skel.view.CircleImageView
import analytics.AnalysisManager
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

/**
 * One instance is reused across binds, so every view change it makes stays until the next bind
 * overrides it.
 */
class DalteNixReadReportItem(
    ctx: Context
) : BaseItemView<TemplateType.DalteNixHeader.RecentReadingReports>(ctx) {

    /**
     * Copy of the readings last sent to the chart, kept so an unchanged bind does not reset the
     * chart; it starts empty, so the first non-empty bind always updates it.
     */
    private var recentReadings = mutableListOf<RecentReading>()

    /**
     * These references are set only inside the init block through also, so they are ready before
     * bind or showEmptyState can run.
     */
    private lateinit var imgCover: ImageView
    private lateinit var imgBg: ImageView

    private lateinit var imgChildAvatar: CircleImageView
    private lateinit var txtChildName: TextView
    private lateinit var llChildInfo: LinearLayout
    private lateinit var readingReportView: ReadingReportLineChartView
    private lateinit var rlReadingReport: RelativeLayout
    private lateinit var txtReadingReport: TextView

    init {
        frameLayout {
            // Fixed 224dp card height at full screen width; the inner layers fill it, minus the
            // 20dp side padding and 10dp top padding.
            layoutParams = LinearLayout.LayoutParams(screenWidth, dip(224))
            horizontalPadding = dip(20)
            topPadding = dip(10)
            relativeLayout {
                imageView {
                    // Static rounded base image drawn under the clickable layer, with corners of
                    // 4dp.
                    loadRoundedImageRes(
                        R.drawable.bg_case_menu_image,
                        dip(4)
                    )
                }.lparams {
                    width = matchParent
                    height = matchParent
                }.also { imgCover = it }
                relativeLayout {
                    // The event logging and navigation sit inside the lambda given to
                    // startActivityWithAuthority at the HasChild level, so they depend on that
                    // helper choosing to run it.
                    onClick {
                        context?.startActivityWithAuthority(ActionWithUserAuthorityLevel.HasChild) {
                            AnalysisManager.logEvent(AnalysisEventPool2.ReadingReportEntrance)
                            (context as? MainActivity)?.let {
                                it.startActivity(it.intentFor<ReadingReportDetailActivity>())
                            }
                        }
                    }
                    imageView {
                        // Starts with no image; bindReadingReports and showEmptyState load the
                        // authorized or unauthorized background into it.
                        scaleType = ImageView.ScaleType.CENTER_CROP

                    }.lparams {
                        width = matchParent
                        height = matchParent
                    }.also { imgBg = it }

                    // Tip shown only in the empty state; it starts hidden and sits 30dp above the
                    // bottom, centred.
                    addText(getAppString(R.string.daltenix_forbidden_tip)) {
                        backgroundResource = R.drawable.dialog_pass_btn_bg
                        textColor = ThemeColors.instance.toColorInt("#888888")
                        textSize = 12f
                        hide(this)
                    }.lparams {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(30)
                    }.also {
                        txtReadingReport = it
                    }

                    relativeLayout {
                        clipChildren = false

                        linearLayout {
                            // A generated id is needed because the chart's below(llChildInfo) rule
                            // points to this view by id; without it the rule would have no anchor.
                            id = View.generateViewId()
                            relativeLayout {
                                customView<CircleImageView> {
                                    backgroundColor = ThemeColors.instance.toColorInt("#EEEEEE")
                                }.lparams {
                                    width = dip(25)
                                    height = dip(25)
                                    addRule(RelativeLayout.CENTER_IN_PARENT)
                                }.also {
                                    imgChildAvatar = it
                                }
                                // The 25dp avatar centred in this 30dp box leaves a 2.5dp light
                                // oval ring around it.
                                val shape = ShapeDrawable(OvalShape())
                                shape.paint.color = ThemeColors.instance.toColorInt("#F7F7F7")
                                shape.paint.isAntiAlias = true
                                backgroundDrawable = shape
                            }.lparams {
                                width = dip(30)
                                height = dip(30)
                                rightMargin = dip(8)
                            }
                            // Holds the formatted weekly-report title with the nickname, wrapping
                            // to at most two lines.
                            addTextView {
                                textSize = 14f
                                textColor = ThemeColors.instance.colorSecondary
                                maxLines = 2
                                gravity = Gravity.START
                            }.lparams {
                                gravity = Gravity.CENTER_VERTICAL
                            }.also {
                                txtChildName = it
                            }
                            padding = dip(15)
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                        }.also {
                            llChildInfo = it
                        }

                        // Clipping is turned off on the container and the chart so anything the
                        // chart draws past its bounds or padding still shows.
                        clipChildren = false
                        clipToPadding = false
                        customView<ReadingReportLineChartView> {
                            clipChildren = false
                            clipToPadding = false
                            bottomPadding = dip(3)
                        }.lparams {
                            // Fills the space under the child info row down to the bottom of the
                            // layout.
                            below(llChildInfo)
                            width = matchParent
                            height = matchParent
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }.also {
                            readingReportView = it
                        }
                    }.also {
                        rlReadingReport = it
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                    // This 20dp bottom margin applies to the clickable layer only, so the base
                    // cover image extends below it.
                    bottomMargin = dip(20)
                }
            }.lparams {
                width = matchParent
                height = matchParent
            }
        }
    }

    /**
     * Sets the visual state first, then updates the chart. The chart data is refreshed even in the
     * empty state, where it is hidden.
     */
    private fun bindReadingReports(readingReports: List<RecentReading>?) {
        when {
            // All three of logged in, has child and has robot must hold; failing any one falls
            // through to the empty state.
            PreferenceStore.instance.isLoggedIn && PreferenceStore.instance.hasChild() && PreferenceStore.instance.hasRobot() -> {
                imgBg.loadRoundedImageRes(
                    R.drawable.bg_case_menu_auth,
                    context.dip(4)
                )
                show(rlReadingReport)
                hide(txtReadingReport)
                // An empty avatar URL falls back to a built-in image picked by the child's sex.
                if (PreferenceStore.instance.childAvatar.isNotEmpty()) {
                    imgChildAvatar.loadImageUrl(PreferenceStore.instance.childAvatar)
                } else {
                    imgChildAvatar.imageResource = AvatarResolver.getAvatarResIdByGender(PreferenceStore.instance.childSex)
                }
                // Fills the nickname into the string resource's format placeholder.
                txtChildName.text = String.format(
                    getAppString(R.string.recent_weekly_reports),
                    PreferenceStore.instance.childNickname
                )
            }

            else -> {
               showEmptyState()
            }
        }
        // A null or empty list leaves both the cache and the chart as they were. A non-empty list
        // replaces the cache and the chart data only when hasReadingReportsChanged reports a
        // difference.
        if (!readingReports.isNullOrEmpty() && hasReadingReportsChanged(recentReadings, readingReports)) {
            recentReadings.clear()
            recentReadings.addAll(readingReports)
            readingReportView.lineChart.setRecentReadings(readingReports)
        }
    }

    /**
     * Lists of different sizes count as changed. For equal sizes, the first mismatching index
     * returns true. For example, old [A, B] and new [A, C] match at index 0 and return true at
     * index 1. Two empty lists leave changed at its initial true, but the caller never passes an
     * empty new list.
     */
    private fun hasReadingReportsChanged(
        oldReadingReports: List<RecentReading>,
        newReadingReports: List<RecentReading>
    ): Boolean {
        var changed = true
        if (oldReadingReports.size == newReadingReports.size) {
            oldReadingReports.forEachIndexed { index, oldReadingReport ->
                changed = !isSameReadingReport(oldReadingReport, newReadingReports[index])
                if (changed) {
                    return true
                }
            }
        }
        return changed
    }

    /**
     * Only isMax, times and date are compared, so a reading that differs in any other field counts
     * as the same.
     */
    private fun isSameReadingReport(
        oldReadingReport: RecentReading,
        newReadingReport: RecentReading
    ): Boolean {
        return oldReadingReport.isMax == newReadingReport.isMax &&
                oldReadingReport.times == newReadingReport.times &&
                oldReadingReport.date == newReadingReport.date
    }

    override fun bind(data: TemplateType.DalteNixHeader.RecentReadingReports) {
        // toMutableList gives bindReadingReports its own list, so the cache built from it does not
        // share the list held by the data.
        bindReadingReports(data.recentReadings.toMutableList())
    }

    /**
     * Public so callers can force the locked look. It swaps the background, shows the tip and
     * hides the report block, but leaves the cached chart data untouched.
     */
    fun showEmptyState() {
        imgBg.loadRoundedImageRes(
            R.drawable.bg_case_menu_no_auth,
            context.dip(4)
        )
        show(txtReadingReport)
        hide(rlReadingReport)
    }
}
