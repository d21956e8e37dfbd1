/*
 * Builds a fixed-size checkout card for one item: a product image, name, type and count line,
 * original price, reduction amount and amount to pay, drawn inside a shadowed constraint layout.
 * The init block creates every view once and keeps the ones that change in lateinit fields. bind
 * then fills those fields from a CheckoutCounterGood, so it can be called again on the same view
 * with other data. Inside init the order of creation matters, because later constraints point at
 * the ids of views made earlier.
 */
package ai.ling.luka.app.widget.item

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import app.ui.theme.ThemeColors as ColorParser
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view

/**
 * Item view for one CheckoutCounterGood; the layout is built in the constructor and only text,
 * image and visibility change in bind.
 */
class CheckoutCounterGoodItemView(context: Context) : BaseItemView<CheckoutCounterGood>(context) {
    /**
     * These lateinit fields are all assigned during init, so bind can use them without a null
     * check.
     */
    private lateinit var ivGood: ImageView
    private lateinit var txtGoodName: TextView
    private lateinit var txtTypeAndNums: TextView
    private lateinit var txtPrice: TextView
    private lateinit var txtRealPrice: TextView
    private lateinit var txtReducePrice: TextView

    init {
        // The card is sized to the full screen width and 195dip high through the layoutParams set
        // after this block, and the 10dip shadow insets on every side are taken from that space.
        customView<ShadowLayout> {
            id = View.generateViewId()
            shadowLeft = dip(10)
            shadowRight = dip(10)
            shadowTop = dip(10)
            shadowBottom = dip(10)
            blur = dip(10)
            radius = dip(8)
            shadowColor = ColorParser.parse("#33000000").withAlpha(0.1F)
            constraintLayout {
                ivGood = imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(dip(52), dip(65)) {
                    leftToLeft = PARENT_ID
                    topToTop = PARENT_ID
                    leftMargin = dip(16)
                    topMargin = dip(20)
                }
                // The price text is created before the name because the name's right edge is
                // constrained to txtPrice.id, and that id must already be generated when the
                // name's constraints are set.
                txtPrice = addText {
                    id = View.generateViewId()
                    textSize = 22F
                    textColor = Color.parseColor("#FF7A1A")
                    maxLines = 1
                }.lparams {
                    // The 40dip right margin leaves room for the 20dip arrow and its 2dip gap,
                    // since the arrow sits to the right of this text. The same margin is used on
                    // the other two price rows.
                    rightMargin = dip(40)
                    topMargin = dip(20)
                    topToTop = PARENT_ID
                    rightToRight = PARENT_ID
                }
                txtGoodName = addText {
                    id = View.generateViewId()
                    textSize = 17F
                    textColor = Color.parseColor("#222222")
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.START
                }.lparams {
                    // A zero width with both left and right constraints makes the name fill the
                    // space between the image and the price. Together with one line and end
                    // ellipsizing, a long name is cut off instead of pushing into the price.
                    width = dip(0)
                    leftToRight = ivGood.id
                    rightToLeft = txtPrice.id
                    topToTop = ivGood.id
                    leftMargin = dip(10)
                    rightMargin = dip(10)
                }
                txtTypeAndNums = addText {
                    id = View.generateViewId()
                    textSize = 12F
                    textColor = Color.parseColor("#333333")
                }.lparams {
                    leftToLeft = txtGoodName.id
                    topToBottom = txtGoodName.id
                    topMargin = dip(6)
                }
                // The arrow is kept in a local value because the divider below aligns its right
                // end to it.
                val arrowView = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.ic_fork_blue_right
                }.lparams(dip(20), dip(20)) {
                    leftToRight = txtPrice.id
                    topToTop = txtPrice.id
                    bottomToBottom = txtPrice.id
                    leftMargin = dip(2)
                }

                // The activity label starts a new row under the image, and the reduction amount is
                // centred vertically against it.
                val txtReduceActivity = this.addLabel(getAppString(R.string.txtActivity)) {
                    id = View.generateViewId()
                    textSize = 14F
                    textColor = Color.parseColor("#E53935")
                }.lparams {
                    leftToLeft = ivGood.id
                    topToBottom = ivGood.id
                    topMargin = dip(12)
                }
                txtReducePrice = addText {
                    id = View.generateViewId()
                    textSize = 14F
                    maxLines = 1
                    textColor = Color.parseColor("#333333")
                }.lparams {
                    rightMargin = dip(40)
                    topToTop = txtReduceActivity.id
                    bottomToBottom = txtReduceActivity.id
                    rightToRight = PARENT_ID
                }
                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.ic_fork_blue_right
                }.lparams(dip(20), dip(20)) {
                    leftToRight = txtReducePrice.id
                    topToTop = txtReducePrice.id
                    bottomToBottom = txtReducePrice.id
                    leftMargin = dip(2)
                }
                val divider = view {
                    id = View.generateViewId()
                    backgroundColor = Color.parseColor("#EEEEEE")
                }.lparams(width = 0, height = 1) {
                    leftToLeft = ivGood.id
                    topToBottom = txtReduceActivity.id
                    rightToRight = arrowView.id
                    topMargin = dip(15)
                }
                val txtShouldPay = addLabel(getAppString(R.string.txtShouldPay)) {
                    id = View.generateViewId()
                    textSize = 14F
                    textColor = Color.parseColor("#888888")
                }.lparams {
                    leftToLeft = ivGood.id
                    topToBottom = divider.id
                    topMargin = dip(13)
                }
                txtRealPrice = addText {
                    id = View.generateViewId()
                    textSize = 14F
                    textColor = Color.parseColor("#FF7A1A")
                    maxLines = 1
                }.lparams {
                    rightMargin = dip(40)
                    topToTop = txtShouldPay.id
                    bottomToBottom = txtShouldPay.id
                    rightToRight = PARENT_ID
                }
                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.ic_fork_blue_right
                }.lparams(dip(20), dip(20)) {
                    leftToRight = txtRealPrice.id
                    topToTop = txtRealPrice.id
                    bottomToBottom = txtRealPrice.id
                    leftMargin = dip(2)
                }
            }
        }.layoutParams = LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(context), getContext().dip(195))
    }

    /**
     * Every field is rewritten on each call, including visibility, so a reused view shows nothing
     * left over from earlier data.
     */
    override fun bind(data: CheckoutCounterGood) {
        ivGood.loadImageUrl(data.imgUrl)
        txtGoodName.text = data.name
        // Any count below 1, such as 0 or a negative value, hides the whole line. For example, a
        // count of 2 shows it with the template filled by listenName and 2. The show call restores
        // the line if an earlier bind hid it.
        if (data.num < 1) {
            txtTypeAndNums.hide()
        } else {
            txtTypeAndNums.show()
            txtTypeAndNums.text = String.format(getAppString(R.string.txtTypeAndNums), data.listenName, data.num)
        }
        // The original and actual prices are converted to Long before formatting, so any
        // fractional part is dropped first.
        txtPrice.text = formatPrice(data.price.origin.toLong())
        txtRealPrice.text = formatPrice(data.price.actual.toLong())
        (data.price.actual - data.price.origin).toInt().toString().let {
            txtReducePrice.text = it
        }
    }

}
