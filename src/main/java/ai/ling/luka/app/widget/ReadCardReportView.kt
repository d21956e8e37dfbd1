/*
 * Builds a 74dp-high report card with a full-size shadow image at the back, a bold white name with
 * a smaller white title under it at the left, and a time icon centred vertically at the right. The
 * constructor creates the views and keeps references to them. After that, each setter-style
 * property stores its value and pushes it straight into its view. bind copies the entity's name,
 * title and type fields through those properties, so binding again repaints the card.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.page.layout.readclockitem.DataBinder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import app.readmodel.ReadCardReportEntity

class ReadCardReportView: RelativeLayout, DataBinder<ReadCardReportEntity> {

    private lateinit var container: RelativeLayout
    private lateinit var imageShadw: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvTitle: TextView
    private lateinit var imageTime: ImageView
    /**
     * These backing fields mirror what the views show, so each getter returns the last value set
     * without reading it back from a view.
     */
    private var name: String = ""
    private var title: String = ""
    private var lineColors: IntArray = intArrayOf()
    /**
     * The time and shadow defaults match the images set in the constructor, so the getters agree
     * with the screen before bind runs.
     */
    private var imageTimeRes: Int = R.drawable.ic_read_card_report_time
    private var imageShadwRes: Int = R.drawable.ic_read_card_report_shadow

    constructor(context: Context?) : super(context) {
        setPadding(0, 0, 0, 0)
        relativeLayout {

            container = this
            layoutParams = LayoutParams(matchParent, dip(74))
            setPadding(0, 0, 0, 0)

            imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.ic_read_card_report_shadow)
                imageShadw = this
            }.lparams(width = matchParent, height = matchParent)

            tvName = addTextDefaults {
                // Turning single-line off lets long names and titles wrap rather than being cut
                // off.
                setSingleLine(false)
                // The generated id is needed because tvTitle is placed with below(tvName), and a
                // RelativeLayout rule can only refer to a view that has an id.
                id = View.generateViewId()
                textSize = 17F
                gravity = Gravity.START
                setTextColor(Color.parseColor("#FFFFFF"))
                paint.isFakeBoldText = true
                setPadding(0, 0, 0, 0)
            }.lparams {
                leftMargin = dip(15)
                topMargin = dip(15)
            }

            tvTitle = addTextDefaults {
                setSingleLine(false)
                id = View.generateViewId()
                textSize = 13f
                setTextColor(Color.parseColor("#FFFFFF"))
                gravity = Gravity.START
                setPadding(0, 0, 0, 0)
            }.lparams {
                below(tvName)
                leftMargin = dip(15)
                topMargin = dip(4)
            }

            imageView {
                setImageResource(R.drawable.ic_read_card_report_time)
                imageTime = this
            }.lparams {
                width = dip(28)
                height = dip(30)
                addRule(RelativeLayout.CENTER_VERTICAL)
                alignParentRight()
                rightMargin = dip(16)
            }
        }
    }

    var setImageTime: Int
        get() { return imageTimeRes }
        set(value) {
            imageTimeRes = value
            // Besides the icon, this setter replaces the background of the whole card.
            imageTime.setImageResource(value)
            // The card background depends on which time icon is shown
            if (value == R.drawable.ic_read_card_report_time) {
                backgroundResource = R.drawable.bg_read_card_report_time
            } else {
                backgroundResource = R.drawable.bg_read_card_report_times
            }
        }

    var setImageShadw: Int
        get() { return imageShadwRes }
        set(value) {
            imageShadwRes = value
            imageShadw.setImageResource(value)
        }

    var setLineColor: IntArray
        get() { return lineColors }
        set(value) {
            lineColors = value
            // The gradient is set as the shadow image's background, so it shows behind the image's
            // transparent areas. With LEFT_RIGHT orientation, the first colour in the array is at
            // the left edge.
            imageShadw.backgroundDrawable = GradientDrawable().apply {
                setColors(value)
                setCornerRadius(dip(5).toFloat())
                setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            }
        }

    var setName: String
        get() { return name }
        set(value) {
            name = value
            tvName.text = value
        }

    var setTitle: String
        get() { return title }
        set(value) {
            title = value
            tvTitle.text = value
        }

    /**
     * The image properties are assigned last, so setImageTime's card background is applied after
     * the gradient colours.
     */
    override fun bind(data: ReadCardReportEntity) {
        setName = data.name
        setTitle = data.title
        setLineColor = data.type.backgroundColors
        setImageTime = data.type.imgRes
        setImageShadw = data.type.backgroundRes
    }
}
