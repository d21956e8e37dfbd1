/*
 * Builds a scrolling column of three tappable picture cards, each sized from the screen width and
 * overlaid with white text. Tapping the first or second card writes an illustration, a video and a
 * guide resource id into the shared object from SkuResourceProviders.getResourceProvider() and
 * then opens ConnectGuideActivity. Tapping the third card opens
 * HowToEnterConfigNetworkStateActivity and leaves the provider as it is. Whatever the last first-
 * or second-card tap stored stays in the provider after the third card is used.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.activity.HowToEnterConfigNetworkStateActivity
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ColorPalette
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ChooseDeviceStateFragment: BaseFragment() {

    init {
        generateView {
            scrollView {
                verticalLayout {

                    gravity = Gravity.CENTER_HORIZONTAL
                    // Padding is applied to the column, while each card's own size is derived from
                    // the full screen width below.
                    horizontalPadding = dip(12)
                    val screemWidth = DisplayUtils.getScreenWidth(context)
                    // Integer arithmetic multiplies before dividing to keep precision; on a 1080
                    // px wide screen the card is 1080*350/375 = 1008 px wide.
                    val itemWidth = screemWidth * 350 / 375
                    // The same 1080 px screen gives a height of 1080*152/375 = 437 px (437.76
                    // truncated), so every card keeps a 350:152 shape.
                    val itemHeight = screemWidth * 152 / 375
                    relativeLayout {

                        imageView {
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.img_connect_update

                            // The provider fields are written before navigation, so they change
                            // even when activity is null and nothing is launched.
                            setOnClickListener {
                                SkuResourceProviders.getResourceProvider().status = R.drawable.img_illustration_connect_resetting
                                SkuResourceProviders.getResourceProvider().qrConnectVideoRes = R.raw.question2

                                // Only LUKAHERO and LUKAHEROS get their own guide text; every
                                // other skuModel value falls back to the common resource.
                                SkuResourceProviders.getResourceProvider().wifiGuideRes = when (SkuResourceProviders.getResourceProvider().skuModel) {
                                    SkuModel.LUKAHERO -> R.raw.text_sku_lukahero
                                    SkuModel.LUKAHEROS -> R.raw.text_sku_lukaheros
                                    else -> R.raw.text_sku_common
                                }
                                // The safe call skips launching when the fragment is not attached
                                // to an activity.
                                activity?.startActivity<ConnectGuideActivity>()
                            }
                        }.lparams {
                            width = itemWidth
                            height = itemHeight
                        }

                        // The text can wrap to at most three lines and is cut with an ellipsis at
                        // the end.
                        textView(getAppString(R.string.question1)) {
                            textColor = ColorPalette.getColorWhite()
                            textSize = 16f
                            maxLines = 3
                            ellipsize = TextUtils.TruncateAt.END
                        }.lparams(wrapContent, wrapContent) {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            // Half the card width as left margin keeps the text in the right half;
                            // for a 1008 px card it starts 504 px from the left edge.
                            leftMargin = itemWidth / 2
                            rightMargin = dip(32)
                        }

                    }.lparams(itemWidth, itemHeight)

                    relativeLayout {

                        imageView {
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.img_connect_busy

                            setOnClickListener {
                                SkuResourceProviders.getResourceProvider().status = R.drawable.img_illustration_connect_busy
                                SkuResourceProviders.getResourceProvider().qrConnectVideoRes = R.raw.question5
                                // Unlike the first card, the guide resource here is fixed and does
                                // not depend on skuModel.
                                SkuResourceProviders.getResourceProvider().wifiGuideRes = R.raw.question6
                                activity?.startActivity<ConnectGuideActivity>()
                            }
                        }.lparams {
                            width = itemWidth
                            height = itemHeight
                        }

                        textView(getAppString(R.string.question2)) {
                            textColor = ColorPalette.getColorWhite()
                            textSize = 16f
                            maxLines = 3
                            ellipsize = TextUtils.TruncateAt.END
                        }.lparams(wrapContent, wrapContent) {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            leftMargin = itemWidth / 2
                            rightMargin = dip(32)
                        }

                    }.lparams(itemWidth, itemHeight)
                    relativeLayout {

                        imageView {
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.img_connect_reset

                            setOnClickListener {
                                // The provider is not touched here, so any values stored by an
                                // earlier tap on the other cards remain.
                                activity?.startActivity<HowToEnterConfigNetworkStateActivity>()
                            }
                        }.lparams {
                            width = itemWidth
                            height = itemHeight
                        }

                        // This label is larger, centered in the card, and has no line limit or
                        // ellipsis.
                        textView(getAppString(R.string.question3)) {
                            textColor = ColorPalette.getColorWhite()
                            textSize = 26f
                            gravity = Gravity.CENTER
                        }.lparams(wrapContent, wrapContent) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                    }.lparams(itemWidth, itemHeight)

                }
            }
        }
    }
}
