/*
 * Builds one search-result row for a story album: a 66dp cover, a title and subtitle column to its
 * right, and a 1dp divider along the bottom edge. The constructor lays out the views once and
 * keeps references to them, and bindData fills them from a StoryAlbum. Albums whose isOnShelf is
 * false get a grayscale cover. Setting lineVisible shows or hides the divider through a delegate
 * that reaches back into this item's line view.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.highlightBracedText
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class SearchAlbumInnerItem: BaseItemView<StoryAlbum> {

    /**
     * The delegate is created before the constructor body assigns line, so lineVisible must not be
     * set until construction finishes. The initial true does not trigger afterChange, so the
     * divider simply keeps its default visibility until the first assignment.
     */
    private val lineVisibleDelegate = LineVisibleDelegate(true, this)
    var lineVisible by lineVisibleDelegate

    private lateinit var line: View
    private lateinit var imgIcon: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtSubTitle: TextView

    constructor(context: Context): super(context) {
        relativeLayout {
            backgroundColor = ThemeColors.instance.colorSecondary
            imgIcon = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Eight radii give an x and y radius of 4dp for each of the four corners. The null
                // inset and inner radii mean the shape is a plain rounded rectangle with no hole,
                // drawn as a 1dp light stroke by the paint below.
                val shape = RoundRectShape(floatArrayOf(dip(4).toFloat(), dip(4).toFloat(), dip(4).toFloat(), dip(4).toFloat(), dip(4).toFloat(),
                        dip(4).toFloat(), dip(4).toFloat(), dip(4).toFloat()), null, null)
                backgroundDrawable = ShapeDrawable(shape).apply {
                    paint?.strokeWidth = dip(1).toFloat()
                    paint?.style = Paint.Style.STROKE
                    paint?.isAntiAlias = true
                    paint?.color = ThemeColors.instance.toColorInt("#EEEEEE")
                }
                backgroundResource = R.drawable.account_placeholder_square
            }.lparams(dip(66), dip(66)) {
                topMargin = dip(10)
                bottomMargin = dip(10)
                rightMargin = dip(14)
                alignParentLeft()
            }
            line = view {
                backgroundColor = ThemeColors.instance.toColorInt("#efefef")
            }.lparams(screenWidth, dip(1)) {
                // With an 87dp row, a top margin of 86dp puts the 1dp divider on the last pixel
                // row: 86 + 1 = 87.
                topMargin = dip(86)
                leftMargin = dip(75)
            }
            relativeLayout {
                txtTitle = addTextDefaults {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    singleLine = true
                    textSize = 17f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }
                txtSubTitle = addTextDefaults {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    singleLine = true
                    textSize = 13f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }.lparams {
                    topMargin = dip(4)
                    below(txtTitle)
                }
            }.lparams(wrapContent, wrapContent) {
                rightOf(imgIcon)
                rightMargin = dip(20)
                centerVertically()
            }
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(87))
        }
    }

    override fun bindData(data: StoryAlbum) {
        // The pair is destructured into separate title and subtitle colours for the current shelf
        // state.
        val (titleColor, subTitleColor) = if (!data.isOnShelf) {
            ThemeColors.instance.toColorInt("#888888") to ThemeColors.instance.toColorInt("#2F80ED")
        } else {
            ThemeColors.instance.toColorInt("#888888") to ThemeColors.instance.toColorInt("#2F80ED")
        }
        txtTitle.textColor = titleColor
        txtSubTitle.textColor = subTitleColor
        // The explicit false branch undoes grayscale left over from an earlier bind of this same
        // view, since each branch sets the state outright.
        if (!data.isOnShelf) {
            imgIcon.setGrayscale()
        } else {
            imgIcon.setGrayscale(false)
        }
        txtTitle.text = data.name
        highlightBracedText(txtTitle)
        // The broadcaster name and the sources_from text are joined when both are present. For
        // example, broadcaster "B" and source "S" give "B " followed by sources_from formatted
        // with "S". If only one is present, that part is shown alone, and if neither is, the
        // subtitle is cleared to "".
        txtSubTitle.text = when {
            data.sourceFrom.isNotEmpty() && data.broadcaster.name.isNotEmpty() -> {
                "${data.broadcaster.name} " + String.format(txtSubTitle.context.getContextString(R.string.sources_from), data.sourceFrom)
            }
            data.broadcaster.name.isNotEmpty() -> data.broadcaster.name
            data.sourceFrom.isNotEmpty() -> String.format(txtSubTitle.context.getContextString(R.string.sources_from), data.sourceFrom)
            else -> ""
        }
        highlightBracedText(txtSubTitle)
        // The 4dp corner radius matches the radius of the stroked background shape built in the
        // constructor.
        imgIcon.loadRoundedImageUrl(data.coverUrl, context.dip(4))
    }

    // Shows or hides the divider line whenever lineVisible changes
    private class LineVisibleDelegate(initialValue: Boolean, private val item: SearchAlbumInnerItem) : ObservableProperty<Boolean>(initialValue) {
        /**
         * ObservableProperty calls afterChange after every assignment, even one that repeats the
         * old value. The line is therefore shown or hidden on each set, not only when the value
         * changes.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            when (newValue) {
                true -> item.line.show()
                false -> item.line.hide()
            }
        }
    }
}
