/*
 * Renders one lesson card in the video course detail list. The init block builds the tree once: a
 * ShadowLayout holding a 155 dp wide ConstraintLayout that stacks the cover, a lock badge over the
 * cover's bottom edge, a single-line title and an inflated rating bar. bindData then fills those
 * children from a VideoCourseLesson and sets the badge visibility in both branches, so nothing
 * from an earlier lesson carries over.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.loadRoundedImageUrlWithPlaceholder
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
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

class VideoCourseDetailItemView(ctx: Context) : BaseItemView<VideoCourseLesson>(ctx) {
    /**
     * These are assigned while init builds the tree, so bindData depends on the constructor having
     * finished.
     */
    private lateinit var imgCover: ImageView
    private lateinit var imgLock: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var rbScore: RatingBar

    init {
        customView<ShadowLayout> {
            id = View.generateViewId()
            // Every shadow offset and the blur are zero; only the 29 dp corner radius and the
            // shadow color are non-zero.
            shadowLeft = context.dip(0)
            shadowRight = context.dip(0)
            shadowTop = context.dip(0)
            shadowBottom = context.dip(0)
            blur = context.dip(0)
            radius = context.dip(29)
            shadowColor = ThemeColors.instance.toColorInt("#33000000")
            constraintLayout() {
                imgCover = imageView {
                    // The cover's generated id anchors the badge, title and rating bar
                    // constraints, so it is set before those lparams blocks run.
                    id = View.generateViewId()
                }.lparams(width = context.dip(113), height = context.dip(113)) {
                    // Tying both sides to the parent (id 0) centers the 113 dp cover horizontally.
                    topToTop = 0
                    leftToLeft = 0
                    rightToRight = 0
                    topMargin = context.dip(22)
                }
                // Lock badge starts hidden and is shown for locked lessons only
                imgLock = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.star_lock_icon
                    hide(this)
                }.lparams(width = context.dip(49), height = context.dip(25)) {
                    leftToLeft = imgCover.id
                    rightToRight = imgCover.id
                    bottomToBottom = imgCover.id
                }
                txtTitle = addTextDefaults {
                    id = View.generateViewId()
                    textSize = 17f
                    textColor = ThemeColors.instance.toColorInt("#222222")
                    singleLine = true
                    gravity = Gravity.CENTER
                }.lparams(
                    width = context.dip(0),
                    height = wrapContent
                ) {
                    leftToLeft = 0
                    rightToRight = 0
                    topToBottom = imgCover.id
                    leftMargin = context.dip(4)
                    rightMargin = context.dip(4)
                    topMargin = context.dip(6)
                }
                // The rating bar comes from an XML layout; inflating with attachToRoot false gives
                // it this ConstraintLayout's layout params without attaching it, so the addView
                // below is needed.
                rbScore = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.larger_rating_bar,
                    this@constraintLayout,
                    false
                ) as RatingBar
                rbScore.id = View.generateViewId()
                addView(rbScore)
                // This runs after addView so the set covers the rating bar; its 17 dp bottom
                // margin to the parent sets the card's bottom spacing under the wrapContent
                // height.
                applyConstraintSet {
                    rbScore {
                        connect(
                            TOP to BOTTOM of txtTitle.id margin context.dip(5),
                            BOTTOM to BOTTOM of ConstraintSet.PARENT_ID margin context.dip(17),
                            LEFT to LEFT of imgCover.id,
                            RIGHT to RIGHT of imgCover.id
                        )
                    }
                }
            }.layoutParams = FrameLayout.LayoutParams(context.dip(155), wrapContent)
        }
    }

    override fun bindData(data: VideoCourseLesson) {
        txtTitle.text = data.lessonName
        rbScore.rating = data.score
        // 44 dp is passed as the rounding size for the loaded cover.
        imgCover.loadRoundedImageUrlWithPlaceholder(data.imageUrl, context.dip(44))
        // The locked flag drives both the grayscale call and the badge visibility, keeping them in
        // step.
        imgCover.setGrayscale(data.isLocked)
        when(data.isLocked){
            true -> show(imgLock)
            false-> hide(imgLock)
        }
    }

}
