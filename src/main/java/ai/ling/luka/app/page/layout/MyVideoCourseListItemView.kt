/*
 * Builds a card-style list row for a video course: a shadowed, rounded container holding a cover
 * image, a status tag, the course name, a lesson progress bar with count text, and a checkout
 * button. The layout is built once in init, and the views are kept in lateinit fields that
 * bindData refills from a VideoCourse each time it is called. Clicks are routed through four
 * replaceable callback properties, and bindData picks which ones to use for each item based on
 * device support and family attachment. Tag and button text come from VideoCourseEntranceView
 * helpers, which also receive the views they label.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

/**
 * All six view fields are assigned inside init during construction, so bindData can only be called
 * after the constructor has finished.
 */
class MyVideoCourseListItemView(ctx: Context): BaseItemView<VideoCourse>(ctx) {
    private lateinit var imgCourseCover: ImageView
    private lateinit var txtCheckoutStatusTag: TextView
    private lateinit var txtCourseName: TextView
    private lateinit var pbCourseProgress: ProgressBar
    private lateinit var txtCourseProgress: TextView
    private lateinit var btnCheckout: TextView

    /**
     * Corner radii go in pairs in the order top-left, top-right, bottom-right, bottom-left, so
     * only the right side is rounded by 7dp. The same instance is passed to getCheckoutTagText, so
     * any change made there to it shows on the tag.
     */
    private val checkoutStatusBg: GradientDrawable by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadii = floatArrayOf(
                0f, 0f, dip(7).toFloat(), dip(7).toFloat(),
                dip(7).toFloat(), dip(7).toFloat(), 0f, 0f
            )
        }
    }

    /**
     * The click lambdas set in bindData read these properties when the click happens, so assigning
     * a callback after binding still takes effect.
     */
    var onDeviceNotSupportClick: (VideoCourse) -> Unit = {}
    var onCourseClick: (VideoCourse) -> Unit = {}
    var onAttachFamilyClick: (VideoCourse) -> Unit = {}
    var onCheckoutClick: (VideoCourse) -> Unit = {}

    init {
        customView<ShadowLayout> {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            shadowLeft = dip(20)
            shadowTop = dip(7)
            shadowRight = dip(20)
            shadowBottom = dip(7)
            blur = dip(20)
            shadowColor = ColorPalette.withAlpha(ThemeColors.toColorInt("#33000000"), 0.07f)
            radius = dip(12)

            relativeLayout {
                padding = dip(20)

                imgCourseCover = imageView {
                    // RelativeLayout rules such as rightOf and below point at views by id, so only
                    // views used as anchors get a generated id.
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.bg_main_lesson_01_40c8
                }.lparams(dip(72), dip(72)) {
                    leftMargin = dip(2)
                    rightMargin = dip(12)
                }

                // The tag has no horizontal rule, so it sits at the layout's left edge, 6dp from
                // the top, over the cover image area.
                txtCheckoutStatusTag = addText {
                    textSize = 8f
                    textColor = ThemeColors.colorSecondary
                    singleLine = true
                    leftPadding = dip(3)
                    rightPadding = dip(10)
                    backgroundDrawable = checkoutStatusBg
                }.lparams(wrapContent, dip(14)) {
                    topMargin = dip(6)
                }

                txtCourseName = addText {
                    id = View.generateViewId()
                    textSize = 18f
                    textColor = ThemeColors.colorPrimary
                    singleLine = true
                }.lparams(wrapContent, wrapContent) {
                    rightOf(imgCourseCover)
                }

                pbCourseProgress = horizontalProgressBar {
                    // Layer 0 of the progress LayerDrawable is the track. SRC_IN replaces its
                    // colors but keeps its shape. If the resource is not a LayerDrawable, it is
                    // used untinted.
                    val drawable = ContextCompat.getDrawable(context, R.drawable.module_bg_progress_bar_main)
                    // Tint the track layer of the progress drawable
                    if (drawable is LayerDrawable) {
                        drawable.getDrawable(0).setColorFilter(
                            ThemeColors.toColorInt("#FFEBEBEB"),
                            PorterDuff.Mode.SRC_IN)
                    }
                    progressDrawable = drawable
                }.lparams(matchParent, dip(4)) {
                    rightOf(imgCourseCover)
                    below(txtCourseName)
                    topMargin = dip(10)
                }

                txtCourseProgress = addText {
                    textSize = 10f
                    textColor = ThemeColors.toColorInt("#333333")
                    singleLine = true
                }.lparams(wrapContent, wrapContent) {
                    // The progress text lines up with the bottom of the cover and is lifted 7dp
                    // from it.
                    sameBottom(imgCourseCover)
                    rightOf(imgCourseCover)
                    bottomMargin = dip(7)
                }

                btnCheckout = addText {
                    textSize = 14f
                    textColor = ThemeColors.colorSecondary
                    singleLine = true
                    horizontalPadding = dip(26)
                    backgroundDrawable = createGradientDrawable(
                        listOf(
                            ThemeColors.toColorInt("#5AA0FF"),
                            ThemeColors.toColorInt("#2F80ED")),
                        dip(14))
                }.lparams(wrapContent, dip(28)) {
                    // The button is pinned to the bottom-end corner, inside the 20dp padding.
                    alignParentBottom()
                    alignParentEnd()
                }
            }
        }
    }

    override fun bindData(data: VideoCourse) {
        imgCourseCover.loadImageUrl(data.courseCover)
        txtCourseName.text = data.courseName
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, if the old max was 5 and the new values are 8 of 10, setting progress first
        // would store 5. A total of 0 leaves the bar empty.
        pbCourseProgress.max = data.totalLessonNum
        pbCourseProgress.progress = data.completedLessonNum
        // The format string takes the completed count first and then the total, for example 3 and
        // 10.
        txtCourseProgress.text = txtCourseProgress.context.getContextString(R.string.module_format_course_progress_vv).format(
            data.completedLessonNum, data.totalLessonNum)

        // Both branches set visibility, so state from an earlier bind of this view does not carry
        // over.
        if (data.shouldShowCheckoutStatusTag) {
            txtCheckoutStatusTag.show()
        } else {
            txtCheckoutStatusTag.hide()
        }
        if (data.shouldShowCheckoutBtn) {
            btnCheckout.show()
        } else {
            btnCheckout.hide()
        }

        // Lack of device support takes precedence over family attachment. Only a supported,
        // attached course makes the whole row open the course. Each branch replaces both
        // listeners, so no click keeps a closure over earlier data. The empty row listener still
        // marks the view clickable.
        if(data.isDeviceNotSupport) {
            setOnClickListener { }
            btnCheckout.setOnClickListener { onDeviceNotSupportClick(data) }
        } else {
            if (!data.isAttachedToFamily) {
                setOnClickListener { }
                btnCheckout.setOnClickListener { onAttachFamilyClick(data) }
            } else {
                setOnClickListener { onCourseClick(data) }
                btnCheckout.setOnClickListener { onCheckoutClick(data) }
            }
        }

        // The tag text is set last, after visibility and listeners. The helper also gets the tag
        // view and its shared background drawable.
        VideoCourseEntranceView.getCheckoutTagText(
            data, txtCheckoutStatusTag, checkoutStatusBg).let {
            txtCheckoutStatusTag.text = it
        }

        VideoCourseEntranceView.getCheckoutButtonText(data, btnCheckout).let {
            btnCheckout.text = it
        }
    }
}
