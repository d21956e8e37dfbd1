/*
 * Builds the book detail screen as an Anko view tree and hands the key views to the owning
 * BookDetailFragment by assigning them to its fields as each one is created. The root
 * RelativeLayout holds a cover banner (a ViewPager with page counters and previous/next arrows), a
 * text region placed below the banner, and a bottom bar aligned to the parent bottom. Taps on the
 * widgets call straight back into the fragment (onPlayClick, startRecord, switchRecord,
 * model.showSyncReportDialog). The fragment's view fields are only set once invoke has run, so the
 * fragment must call it before it reads any of them.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.invisible
import ai.ling.luka.app.extension.styledTextView
import androidx.viewpager.widget.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.ScrollView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * Implementing (ViewManager) -> Unit lets an instance be passed wherever an Anko view-building
 * function is expected; invoke adds the whole tree to the given ViewManager.
 */
internal class BookDetailLayout(val fragment: BookDetailFragment) : (ViewManager) -> Unit {
    override fun invoke(v: ViewManager) {
        v.relativeLayout {
            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

            // book cover 区域
            relativeLayout {
                // Anko lparams default both sizes to wrapContent, so this block only widens the
                // banner to the parent; its height comes from its children.
                lparams {
                    width = matchParent
                }
                // The text region below uses below(fragment.bannerViewId), so this id must stay
                // equal to that one or the two regions overlap.
                id = fragment.bannerViewId

                // bookCoverVp holder
                relativeLayout {
                    lparams {
                        width = matchParent
                    }

                    fragment.bannerView = customView<ViewPager> {
                        lparams {
                            width = matchParent
                        }

                        // A mutable float box, starting at 0, is passed to the touch listener so
                        // the swipe start X can be written and read through a shared reference
                        // rather than a captured local.
                        val swipeStartX = Ref.FloatRef().apply {
                            element = 0F
                        }

                        // this@relativeLayout is the nearest enclosing relativeLayout, the
                        // ViewPager holder, so both listeners get that holder plus this layout
                        // object.
                        setOnTouchListener(
                            SwipeTouchListener(
                                swipeStartX,
                                this@relativeLayout,
                                this@BookDetailLayout
                            )
                        )
                        addOnPageChangeListener(
                            PageSelectedListener(
                                this@relativeLayout,
                                this@BookDetailLayout
                            )
                        )
                    }
                }

                // 上一页下一页指示 holder
                linearLayout {
                    lparams {
                        width = matchParent
                    }
                    // The page counter strip gets the MASK color at 10% alpha; CENTER_HORIZONTAL
                    // or BOTTOM puts the two counter texts side by side, centered along its bottom
                    // edge.
                    backgroundColor =
                        ColorConstants.withAlpha(ResourceManager.color(AppColor.MASK), 0.1f)
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

                    fragment.currentPageNumView =
                        styledTextView { }
                    fragment.totalPageNumView =
                        styledTextView { }
                }

                // Children are added in order, so both arrows are drawn over the ViewPager and
                // stay clickable on top of it.
                fragment.prevButton = imageView {
                    lparams {
                        alignParentLeft()
                        centerVertically()
                    }
                    scaleType = ImageView.ScaleType.CENTER
                    imageResource = R.drawable.icon_arrow_left

                    onClick {
                        // ViewPager clamps out-of-range items, so at item 0 this asks for -1 and
                        // stays on 0; the next arrow likewise stops at the last page.
                        fragment.bannerView.currentItem = fragment.bannerView.currentItem - 1
                    }
                }

                fragment.nextButton = imageView {
                    lparams {
                        alignParentRight()
                        centerVertically()
                    }
                    scaleType = ImageView.ScaleType.CENTER
                    imageResource = R.drawable.icon_arrow_right
                    onClick {
                        fragment.bannerView.currentItem = fragment.bannerView.currentItem + 1
                    }
                }
            }

            // 文本区域
            relativeLayout {
                lparams {
                    width = matchParent
                    below(fragment.bannerViewId)
                }
                id = fragment.contentViewId

                // The scroll view and the overlay view share this holder so the overlay can be
                // pinned to the holder's bottom over the text.
                relativeLayout {
                    lparams {
                        width = matchParent
                    }

                    fragment.scrollView = scrollView {
                        lparams {
                            width = matchParent
                        }
                        // Turning off the fading edge and overscroll effects leaves the overlay
                        // view as the only visual cue at the bottom edge.
                        isVerticalFadingEdgeEnabled = false
                        overScrollMode = ScrollView.OVER_SCROLL_NEVER

                        fragment.lyricView = textView {
                            topPadding = dip(49)
                            textColor =
                                ColorConstants.withAlpha(ResourceManager.color(AppColor.SIMILAR_BLACK), 0.8f)
                            textSize = TextSizes.mediumTextSize
                            leftPadding = dip(27)
                            rightPadding = dip(27)
                            // The first argument is extra spacing in pixels and the second a
                            // multiplier, so each line gets mediumTextSize pixels added on top of
                            // its normal height.
                            setLineSpacing(
                                TextSizes.mediumTextSize,
                                1.0f
                            )
                        }
                    }

                    // Added after the scroll view in the same RelativeLayout, this view is drawn
                    // on top of the lyric text at the bottom of the holder.
                    view {
                        lparams {
                            width = matchParent
                            alignParentBottom()
                        }
                        backgroundResource = R.drawable.bg_alpha_white
                    }
                }

                fragment.playContainer = relativeLayout {

                    fragment.playHintView = styledTextView {
                        lparams {
                            // RelativeLayout resolves rightOf by id at layout time, so pointing at
                            // playContainerId before the play button gets that id still places the
                            // hint to its right.
                            rightOf(fragment.playContainerId)
                        }
                    }

                    fragment.playButton = imageView {
                        // playContainerId ends up on the play button, not on the container; the
                        // hint's rightOf above depends on this.
                        id = fragment.playContainerId
                        lparams {
                            centerVertically()
                        }
                        setImageDrawable(ResourceManager.icon(IconString.ICON_PLAY))
                        onClick {
                            fragment.onPlayClick()
                        }
                    }

                    fragment.progressView = horizontalProgressBar {
                        lparams {
                            width = matchParent
                            alignParentBottom()
                        }
                        // progress_drawable replaces the default look of the horizontal bar, which
                        // spans the container width along its bottom.
                        progressDrawable =
                            resources.getDrawable(R.drawable.progress_drawable)
                        invisible()
                    }
                }
            }

            // 底部区域
            fragment.bottomContainer = relativeLayout {
                lparams {
                    width = matchParent
                    alignParentBottom()
                }

                // On a RelativeLayout, gravity applies to the children as a group, centering them
                // horizontally in the bar.
                gravity = Gravity.CENTER_HORIZONTAL

                // 分割线
                fragment.divider = view {
                    lparams {
                        width = matchParent
                    }
                    backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                }

                fragment.recordContainer = relativeLayout {
                    // GONE means the record row takes no space at first and the detail row is what
                    // shows.
                    visibility = View.GONE

                    textView {
                        // lyricViewId labels this record button; the change button below uses it
                        // with rightOf, so the two ids must match.
                        id = fragment.lyricViewId
                        lparams {
                            alignParentLeft()
                        }
                        gravity = Gravity.CENTER_HORIZONTAL
                        // The arguments are left, top, right, bottom, so the record icon sits
                        // above the label; 0 means no drawable on that side.
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.icon_record, 0, 0
                        )
                        textSize = TextSizes.mediumTextSize
                        textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)

                        onClick {
                            fragment.startRecord()
                        }
                        setText(R.string.book_detail_button_record)
                    }

                    fragment.changeUgcButton = textView {
                        lparams {
                            rightOf(fragment.lyricViewId)
                        }
                        gravity = Gravity.CENTER_HORIZONTAL
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.icon_switch_record, 0, 0
                        )
                        textSize = TextSizes.mediumTextSize
                        textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)

                        onClick {
                            fragment.switchRecord()
                        }

                        setText(R.string.book_detail_button_switch)
                    }

                    // The sync block is a vertical icon-over-label pair; tapping anywhere in it
                    // opens the fragment model's sync report dialog with this view's context.
                    fragment.syncButton = verticalLayout {

                        invisible()

                        onClick {
                            fragment.model.showSyncReportDialog(context)
                        }

                        fragment.syncImage = imageView {
                            lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // 作用于外层的 verticalLayout
                            gravity = Gravity.CENTER_HORIZONTAL
                            imageResource = R.drawable.icon_sync_to_device
                        }

                        textView {
                            lparams {
                                width = matchParent
                            }
                            gravity = Gravity.CENTER_HORIZONTAL
                            this.textSize = TextSizes.mediumTextSize
                            this.textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                            setText(R.string.book_detail_button_sync_to_device)
                        }

                    }.lparams {
                        alignParentRight()
                    }

                }

                fragment.detailContainer = linearLayout {
                    lparams {
                        width = matchParent
                    }

                    fragment.playTitleView = textView {
                        lparams {
                            // Weight 1 with a wrapContent width lets the title take all the row
                            // width left after the buy button.
                            weight = 1f
                        }
                        gravity = Gravity.CENTER_HORIZONTAL
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.icon_switch_record, 0, 0
                        )
                        textSize = TextSizes.mediumTextSize
                        textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                        // This view has the same icon, label and switchRecord action as
                        // changeUgcButton, so both rows offer the same switch from whichever one
                        // is visible.
                        onClick {
                            fragment.switchRecord()
                        }
                        setText(R.string.book_detail_button_switch)
                    }

                    fragment.buyBookButton = styledTextView {
                        lparams {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }

                        // The buy button starts GONE, so until its visibility changes the title
                        // fills the whole row.
                        visibility = View.GONE
                    }
                }

            }

        }
    }
}
