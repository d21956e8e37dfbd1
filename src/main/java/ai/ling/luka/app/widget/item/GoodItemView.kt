/*
 * Builds a card-style row showing one checkout good: its image, name, an optional
 * type-and-quantity line, the original price, a discount amount and the amount due, with a money
 * icon after each of the three amounts. The init block builds the view tree once, inside a
 * shadowed container holding a constraint layout, and keeps the views that change in lateinit
 * fields. bindData then fills those fields from a CheckoutCounterGood, so it can only run after
 * construction has finished. The card has a fixed size: full screen width and 195 dp high.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.lib.skel.extension.colorWithAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.theme.ThemeColors as ColorResolver
import ai.ling.luka.app.extension.formatPrice
import app.screen.ScreenUtils as ScreenUtil
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.constraint.layout.constraintLayout

class GoodItemView(context: Context) : BaseItemView<CheckoutCounterGood>(context) {
    /**
     * These fields are assigned only in init, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goodImage: ImageView
    private lateinit var priceText: TextView
    private lateinit var goodNameText: TextView
    private lateinit var typeAndNumsText: TextView
    private lateinit var reducePriceText: TextView
    private lateinit var realPriceText: TextView
    override fun bindData(data: CheckoutCounterGood) {
        goodImage.loadImageUrl(data.imgUrl)
        goodNameText.text = data.name
        // A quantity below 1 hides the line. The else branch calls show() so that a view hidden by
        // an earlier bind with num 0 appears again when bound to a good with num 1 or more.
        if (data.num < 1) {
            typeAndNumsText.hide()
        } else {
            typeAndNumsText.show()
            // The arguments go in as listenName then num, so the resource's placeholders must
            // expect them in that order.
            typeAndNumsText.text = String.format(getString(R.string.type_and_num_bought), data.listenName, data.num)
        }
        // Both amounts are converted to Long before formatPrice renders them.
        priceText.text = formatPrice(data.price.origin.toLong())
        realPriceText.text = formatPrice(data.price.actual.toLong())
        // The shown value is actual minus origin, so a discount appears as a negative number:
        // origin 30 and actual 25 give "-5".
        reducePriceText.text = (data.price.actual - data.price.origin).toInt().toString()
    }

    init {
        customView<ShadowLayout> {
            // Each child needs a generated id because the constraints below refer to sibling views
            // by id.
            id = View.generateViewId()
            // The 10 dp shadow inset on every side is drawn inside the card's fixed 195 dp height.
            shadowLeft = dip(10)
            shadowRight = dip(10)
            shadowTop = dip(10)
            shadowBottom = dip(10)
            blur = dip(10)
            radius = dip(8)
            // This is black at 10% alpha.
            shadowColor = colorWithAlpha(ColorResolver.parseColor("#000000"), 0.1f)


            constraintLayout {
                goodImage = imageView {
                    id = View.generateViewId()
                    scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                }.lparams(width = dip(52), height = dip(65)) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = dip(16)
                    topMargin = dip(20)
                }

                /* 原价 */
                priceText = addText {
                    id = View.generateViewId()
                    textSize = 22f
                    textColor = Color.parseColor("#8B572A")
                    maxLines = 1
                }.lparams() {
                    // The 40 dp right margin leaves room for the 20 dp money icon, which sits 2 dp
                    // to the right of the price.
                    rightMargin = dip(40)
                    topMargin = dip(20)
                    // 0 equals ConstraintLayout.LayoutParams.PARENT_ID, so this constrains the
                    // view to the parent's top and right.
                    topToTop = 0
                    rightToRight = 0
                }

                /* 货物名 */
                goodNameText = addText {
                    id = View.generateViewId()
                    textSize = 17f
                    textColor = Color.parseColor("#444444")
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.START
                }.lparams(width = dip(0)) {
                    leftToRight = goodImage.id
                    rightToLeft = priceText.id
                    topToTop = goodImage.id
                    leftMargin = dip(10)
                    rightMargin = dip(10)

                }

                /* 类型和数量 */
                typeAndNumsText = addText {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#B8B8B8")

                }.lparams() {
                    // This lines up under the name's left edge, so it also clears the image.
                    leftToLeft = goodNameText.id
                    topToBottom = goodNameText.id
                    topMargin = dip(6)
                }

                val priceIconView = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.code_money
                }.lparams(width = dip(20), height = dip(20)) {
                    // With both top and bottom tied to the price, the icon is centred vertically
                    // on the price text.
                    leftToRight = priceText.id
                    topToTop = priceText.id
                    bottomToBottom = priceText.id
                    leftMargin = dip(2)
                }

                /* 优惠活动 */
                val reduceActivityText = addText(getString(R.string.good_number)) {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = Color.parseColor("#B3B3B3")
                }.lparams() {
                    leftToLeft = goodImage.id
                    topToBottom = goodImage.id
                    topMargin = dip(12)

                }

                /* 优惠金额 */
                reducePriceText = addText {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = Color.parseColor("#565656")
                    maxLines = 1
                }.lparams() {
                    // This uses the same 40 dp right margin as the price, so every amount lines up
                    // in one column above its icon.
                    rightMargin = dip(40)
                    topToTop = reduceActivityText.id
                    bottomToBottom = reduceActivityText.id
                    rightToRight = 0
                }

                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.code_money
                }.lparams(width = dip(20), height = dip(20)) {
                    leftToRight = reducePriceText.id
                    topToTop = reducePriceText.id
                    bottomToBottom = reducePriceText.id
                    leftMargin = dip(2)
                }

                val dividerView = view {
                    id = View.generateViewId()
                    backgroundColor = Color.parseColor("#D8D8D8")
                }.lparams(width = 0, height = 1) {
                    leftToLeft = goodImage.id
                    topToBottom = reduceActivityText.id
                    rightToRight = priceIconView.id
                    topMargin = dip(15)
                }

                /* 应付： */
                val shouldPayText = addText(getString(R.string.should_pay)) {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = Color.parseColor("#B3B3B3")
                }.lparams() {
                    leftToLeft = goodImage.id
                    // This places the amount-due row under the divider, 13 dp below it.
                    topToBottom = dividerView.id
                    topMargin = dip(13)

                }

                /* 应付价格 */
                realPriceText = addText {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = Color.parseColor("#565656")
                    maxLines = 1

                }.lparams() {
                    rightMargin = dip(40)
                    // The amount due is centred vertically on the "should pay" label.
                    topToTop = shouldPayText.id
                    bottomToBottom = shouldPayText.id
                    rightToRight = 0
                }

                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.code_money
                }.lparams(width = dip(20), height = dip(20)) {
                    leftToRight = realPriceText.id
                    topToTop = realPriceText.id
                    bottomToBottom = realPriceText.id
                    leftMargin = dip(2)
                }


            }
        }.layoutParams = LinearLayout.LayoutParams(ScreenUtil.screenWidth(context), dip(195))
    }
}
