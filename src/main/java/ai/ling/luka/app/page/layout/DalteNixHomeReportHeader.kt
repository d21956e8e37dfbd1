/*
 * Shows a home-page header carousel of one to three cards in a looping DiscreteScrollView, with up
 * to three indicator dots along its bottom edge and automatic paging every 5 seconds while the
 * view is attached. Which cards appear depends on PreferenceStore flags, combined through
 * itemCount: bindData filters data.items to match and wraps an ItemAdapter in an
 * InfiniteScrollAdapter. The item-changed listener stores the raw adapter position, which
 * scrollToNextPage uses, and maps it to a real index to light one dot. AutoPlayHandler posts on
 * the main looper; onAttachedToWindow starts it and onDetachedFromWindow cancels it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.layout.listenitem.DalteNixReadReportItem
import ai.ling.luka.app.page.layout.mainitem.EnglishEnlightenmentReportProfileItemView
import ai.ling.luka.app.page.layout.mainitem.ReadingClockInEntranceItemView
import ai.ling.luka.app.page.layout.mainitem.VideoCourseEntranceItemView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

import adapter2.TypedViewCreator
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors as ColorResolver
import app.settings.PreferenceStore

class DalteNixHomeReportHeader(private val ctx: Context): BaseItemView<TemplateType.DalteNixHeader.Data>(ctx) {

    /**
     * Counts the cards to show from the two preference flags, not from data.items: both flags true
     * gives 3, both false gives 1, one of each gives 2. As a getter it is recomputed on every
     * read, so the listener and the auto-play check see current preferences.
     */
    private val itemCount: Int
        get() = if (shouldShowClockInEntrance && shouldShowEnglishEnlightenment) 3
        else if (!shouldShowClockInEntrance && !shouldShowEnglishEnlightenment) 1
        else 2

    private lateinit var rvReports: DiscreteScrollView
    /**
     * Holds the raw adapter position, not the real index; it stays -1 until the first item change,
     * so an early auto-scroll targets position 0.
     */
    private var currentPosition: Int = -1

    private val activeDrawable: GradientDrawable
    private val inactiveDrawable: GradientDrawable
    private val activeColor: Int
    private val inactiveColor: Int

    private lateinit var dot0: View
    private lateinit var dot1: View
    private lateinit var dot2: View
    private lateinit var llIndicatorContainer: LinearLayout

    /**
     * Each handler tick advances the carousel by one page.
     */
    private val autoPlayHandler: AutoPlayHandler = AutoPlayHandler(Runnable {
        scrollToNextPage()
    })

    init {
        // Both colors are parsed once; the two drawables built from them are shared by all three
        // dots.
        activeColor = ColorResolver.parseColor("#FFC107")
        inactiveColor = ColorResolver.parseColor("#A9A8A8")
        activeDrawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(activeColor, activeColor)
            cornerRadius = dip(3).toFloat()
        }
        inactiveDrawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(inactiveColor, inactiveColor)
            cornerRadius = dip(3).toFloat()
        }

        relativeLayout {

            rvReports = customView<DiscreteScrollView> {
                // Runs on each page change and hides the dots beyond itemCount, so with 2 cards
                // only dot0 and dot1 stay visible.
                addOnItemChangedListener { _, position ->
                    if (itemCount == 2) {
                        dot2.hide()
                    } else if (itemCount == 1) {
                        dot1.hide()
                        dot2.hide()
                    }
                    if (itemCount > 1) {
                        llIndicatorContainer.show()
                        // The field keeps the raw position before the local below shadows it, so
                        // the next smoothScrollToPosition continues forward from here.
                        currentPosition = position
                        // map the infinite adapter position back to the real item index
                        val currentPosition = (adapter as InfiniteScrollAdapter<*>).getRealPosition(position)
                        when (currentPosition) {
                            0 -> {
                                dot0.backgroundDrawable = activeDrawable
                                dot1.backgroundDrawable = inactiveDrawable
                                dot2.backgroundDrawable = inactiveDrawable
                            }
                            1 -> {
                                dot0.backgroundDrawable = inactiveDrawable
                                dot1.backgroundDrawable = activeDrawable
                                dot2.backgroundDrawable = inactiveDrawable
                            }
                            else -> {
                                dot0.backgroundDrawable = inactiveDrawable
                                dot1.backgroundDrawable = inactiveDrawable
                                dot2.backgroundDrawable = activeDrawable
                            }
                        }
                    } else {
                        llIndicatorContainer.hide()
                    }
                }
            }

            llIndicatorContainer = linearLayout {
                gravity = Gravity.CENTER
                // Stays hidden until the first item change with more than one card.
                hide()

                dot0 = view {
                    backgroundDrawable = activeDrawable
                }.lparams(context.dip(6), context.dip(6))

                dot1 = view {
                    backgroundDrawable = inactiveDrawable
                }.lparams(context.dip(6), context.dip(6)) {
                    leftMargin = context.dip(10)
                }

                dot2 = view {
                    backgroundDrawable = inactiveDrawable
                }.lparams(context.dip(6), context.dip(6)) {
                    leftMargin = context.dip(10)
                }
            }.lparams(matchParent, context.dip(10)) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            }
        }
    }

    private val shouldAutoPlay: Boolean
        get() = itemCount > 1

    private val shouldShowClockInEntrance: Boolean
        get() {
            return PreferenceStore.isChinaRegion
        }

    /**
     * Shows the enlightenment card whenever the user is logged out or has no child or no robot;
     * otherwise only when point reading is supported.
     */
    private val shouldShowEnglishEnlightenment: Boolean
        get() {
            return if (!PreferenceStore.isLoggedIn || !PreferenceStore.hasChild() || !PreferenceStore.hasRobot())
                true
            else {
                PreferenceStore.isPointReadSupported
            }
        }

    private fun scrollToNextPage() {
        try {
            // Scrolls to the raw position plus one. Any throwable is caught because
            // AutoPlayHandler calls scheduleNext only after the callback returns, so a throw here
            // would end the loop.
            rvReports.smoothScrollToPosition(currentPosition + 1)
        } catch (e: Throwable) {
        }
    }

    private fun startAutoPlay() {
        // With a single card there is nothing to page to, so no tick is scheduled.
        if (shouldAutoPlay) {
            autoPlayHandler.scheduleNext()
        }
    }

    private fun stopAutoPlay() {
        autoPlayHandler.cancelNext()
    }

    override fun bindData(data: TemplateType.DalteNixHeader.Data) {
        // With 2 cards, drops whichever of the enlightenment profile or the clock-in entrance is
        // not enabled. With 1 card, keeps only RecentReadingReports. With 3 cards, all items pass
        // through, including any VideoCourseEntrance.
        val items =
            if (itemCount == 2) {
                if (shouldShowClockInEntrance) {
                    data.items.filter { it !is EnglishEnlightenmentReportProfile }
                } else {
                    data.items.filter { it !is TemplateType.DalteNixHeader.ClockInEntrance }
                }
            }
            else if (itemCount == 1) {
                data.items.filter { it is TemplateType.DalteNixHeader.RecentReadingReports }
            } else {
                data.items
            }
        // view types are keyed by the hash of the item's class name
        val itemAdapter = ItemAdapter(items, object : TypedViewCreator<TemplateType.DalteNixHeader.HeadItem> {
            // Returns null for a view type not listed here.
            override fun createView(viewType: Int): View? {
                return when {
                    viewType == TemplateType.DalteNixHeader.RecentReadingReports::class.java.name.hashCode() -> DalteNixReadReportItem(ctx)
                    viewType == EnglishEnlightenmentReportProfile::class.java.name.hashCode() -> {
                        EnglishEnlightenmentReportProfileItemView(ctx)
                    }
                    viewType == TemplateType.DalteNixHeader.ClockInEntrance::class.java.name.hashCode() -> {
                        ReadingClockInEntranceItemView(ctx)
                    }
                    viewType == TemplateType.DalteNixHeader.VideoCourseEntrance::class.java.name.hashCode() -> VideoCourseEntranceItemView(ctx)
                    else -> null
                }
            }

            override fun getViewType(position: Int, t: TemplateType.DalteNixHeader.HeadItem): Int {
                return t.javaClass.name.hashCode()
            }
        })
        // Picks the cast by the holder's view class, so each item must reach the view created for
        // its own class-name hash.
        itemAdapter.setItemBinder(ItemAdapter.ItemBinder<TemplateType.DalteNixHeader.HeadItem> { holder, _, _, t ->
            val itemView = holder.itemView
            when (itemView) {
                is DalteNixReadReportItem -> itemView.bindData(t as TemplateType.DalteNixHeader.RecentReadingReports)
                is EnglishEnlightenmentReportProfileItemView -> {
                    // Sets showChildInfo on the item object itself before binding it.
                    val data = (t as EnglishEnlightenmentReportProfile).also {
                        it.showChildInfo = true
                    }
                    itemView.bindData(data)
                } is ReadingClockInEntranceItemView -> itemView.bindData(t as TemplateType.DalteNixHeader.ClockInEntrance)
                is VideoCourseEntranceItemView -> itemView.bindData(t as TemplateType.DalteNixHeader.VideoCourseEntrance)
            }
        })
        // Each bind installs a new infinite adapter; the listener's cast to InfiniteScrollAdapter
        // relies on this wrapping.
        rvReports.adapter = InfiniteScrollAdapter(itemAdapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto-play runs only while the view is in a window, and stopping it on detach ends the
        // ticks.
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    /**
     * Uses the main looper, so scrolling happens on the UI thread.
     */
    private class AutoPlayHandler(private val callback: Runnable): Handler(Looper.getMainLooper()) {
        private companion object {
            const val AUTO_SCROLL_ID = 1
        }

        fun scheduleNext() {
            // Queues the next tick 5000 ms from now.
            sendEmptyMessageDelayed(AUTO_SCROLL_ID, 5000)
        }

        fun cancelNext() {
            removeMessages(AUTO_SCROLL_ID)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == AUTO_SCROLL_ID) {
                // Clears any duplicate pending tick, for example one left by a second attach, so
                // that at most one tick stays queued after this one reschedules.
                removeMessages(AUTO_SCROLL_ID)
                callback.run()
                // Reschedules after each tick, so paging continues until cancelNext removes the
                // pending message.
                scheduleNext()
            }
        }
    }
}
