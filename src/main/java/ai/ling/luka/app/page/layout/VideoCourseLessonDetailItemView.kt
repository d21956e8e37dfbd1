/*
 * Builds the card for one lesson unit in a video course lesson list and fills it from a LessonUnit
 * on each bind. The init block builds the whole view tree once: a ShadowLayout with a 25dp corner
 * radius and zero offsets and blur, holding a 136dp-wide ConstraintLayout. Inside it sit a cover,
 * a lock badge and a title. Below the title, three status widgets share one slot: a completion
 * icon, a rating bar and a popularity row. bind then picks the cover by item type, marks locked
 * units and chooses which status widget shows; its PARENT_AREA step runs last and overrides the
 * earlier choice.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.LessonUnit
import ai.ling.luka.app.view.ShadowLayout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

import app.ui.theme.ThemeColors

/**
 * Every widget is built in init and then reused, so bind must set each widget's visibility on
 * every call, or state from an earlier unit would remain.
 */
class VideoCourseLessonDetailItemView(ctx: Context) :BaseItemView<LessonUnit>(ctx) {

    /**
     * All lateinit views are assigned inside init, so they are ready before the first bind call.
     */
    private lateinit var imgCover: ImageView
    private lateinit var imgLock: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var imgFinish: ImageView
    private lateinit var rbScore: RatingBar
    private lateinit var txtPopularityNumber: TextView
    private lateinit var llPopularityContainer: LinearLayout

    init{
        customView<ShadowLayout> {
            id = View.generateViewId()
            shadowLeft = dip(0)
            shadowRight = dip(0)
            shadowTop = dip(0)
            shadowBottom = dip(0)
            blur = dip(0)
            radius = dip(25)
            shadowColor = ThemeColors.toColorInt("#33000000")

            // The 12dp bottom padding keeps space under the status slot; the layout's 136dp width
            // and full height are set after its block closes.
            constraintLayout {
                bottomPadding = dip(12)

                // The 124x99dp cover is centred horizontally, 18dp below the top; bind sets its
                // drawable.
                imgCover = imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }.lparams(dip(124), dip(99)) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = dip(18)
                }

                // The lock badge is pinned to the bottom centre of the cover and starts hidden
                // until bind sees a locked unit.
                imgLock = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.ic_lock
                    hide()
                }.lparams(dip(49), dip(25)) {
                    leftToLeft = imgCover.id
                    rightToRight = imgCover.id
                    bottomToBottom = imgCover.id
                }

                // A width of 0 makes the title fill the space between the parent edges, less 4dp
                // on each side; long names stay on one line.
                txtTitle = addText {
                    id = View.generateViewId()
                    textSize = 15.0f
                    textColor = ThemeColors.toColorInt("#222222")
                    singleLine = true
                    gravity = Gravity.CENTER
                }.lparams(dip(0), wrapContent) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = imgCover.id
                    leftMargin = dip(4)
                    rightMargin = dip(4)
                    topMargin = dip(6)
                }

                // The completion icon starts with setInvisible rather than hide, the same call
                // bind uses for an unfinished unit.
                imgFinish = imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setInvisible()
                    setImageResource(R.drawable.ic_completion)
                }.lparams(dip(28), dip(28)) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = txtTitle.id
                    topMargin = dip(4)
                }

                // The rating bar comes from an included layout and gets no lparams here; its
                // position comes from the constraint set applied below.
                rbScore = include<RatingBar>(R.layout.compact_rating_bar) {
                    id = View.generateViewId()
                    hide()
                }

                // The popularity row uses the same constraints as the completion icon, so at most
                // one of them should be visible at a time.
                llPopularityContainer = linearLayout {
                    id = View.generateViewId()
                    hide()
                    gravity = Gravity.CENTER
                    horizontalPadding = dip(4)

                    imageView {
                        imageResource = R.drawable.ic_popularity
                    }

                    txtPopularityNumber = addText {
                        textSize = 14.0f
                        textColor = ThemeColors.toColorInt("#333333")
                        singleLine = true
                    }.lparams(0, wrapContent) {
                        leftMargin = dip(5)
                        weight = 1.0f
                    }
                }.lparams(wrapContent, dip(28)) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = txtTitle.id
                    topMargin = dip(4)
                }

                // The rating bar sits below the title and is centered under the cover
                applyConstraintSet {
                    rbScore {
                        connect(
                            TOP to BOTTOM of txtTitle.id margin dip(4),
                            LEFT to LEFT of imgCover.id,
                            RIGHT to RIGHT of imgCover.id
                        )
                    }
                }
            }.layoutParams = FrameLayout.LayoutParams(dip(136), matchParent)
        }
    }

    /**
     * Four item types have their own cover; any other type, including a star unit's type if it is
     * not one of these four, falls back to ic_reading_module.
     */
    private fun getCoverResource(lessonUnit: LessonUnit) = when (lessonUnit.itemType) {
        LessonUnit.LessonUnitType.INTERACTION_TRAINING -> R.drawable.ic_interactive_courses
        LessonUnit.LessonUnitType.PARENT_AREA -> R.drawable.ic_start_interactive_course
        LessonUnit.LessonUnitType.PARENT_READING -> R.drawable.ic_parent_reading
        LessonUnit.LessonUnitType.LESSON_UNIT_REPORT -> R.drawable.ic_learning_report
        else -> R.drawable.ic_reading_module
    }

    override fun bind(data: LessonUnit) {
        txtTitle.text = data.unitName
        imgCover.imageResource = getCoverResource(data)
        // The grayscale flag is passed straight from isLocked, so a recycled card that was grey is
        // restored when an unlocked unit is bound.
        imgCover.setGrayscale(data.isLocked)
        if (data.isLocked) {
            imgLock.show()
        } else {
            imgLock.hide()
        }
        // Star units show their score on the rating bar. Other units show the completion icon only
        // when finished and otherwise set it invisible.
        if (data.isStarUnit()) {
            imgFinish.hide()
            rbScore.show()
            rbScore.rating = data.score
        } else {
            rbScore.hide()
            if (data.isFinished) {
                imgFinish.show()
            } else {
                imgFinish.setInvisible()
            }
        }
        // PARENT_AREA overrides the step above. For example, if a PARENT_AREA unit is a star unit,
        // rbScore is shown at the star step and hidden again here. Its popularity row then either
        // shows the readable count or is set invisible.
        if (data.itemType == LessonUnit.LessonUnitType.PARENT_AREA) {
            rbScore.hide()
            imgFinish.hide()
            if (data.shouldShowPopularity) {
                llPopularityContainer.show()
                txtPopularityNumber.text = data.getReadablePopularityText()
            } else {
                llPopularityContainer.setInvisible()
            }
        } else {
            // All other types hide the popularity row, so a card last bound to a PARENT_AREA unit
            // does not keep it.
            llPopularityContainer.hide()
        }
    }
}
