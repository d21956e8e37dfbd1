/*
 * Builds a product-model selection screen: a title bar on top and, below it, two image buttons
 * with captions, one for "luka" and one for "lukababy". Each button passes its product key and the
 * current skuModel to ResourceHelper.openSkuPage. The title bar's generated id ties the two parts
 * together, because the button column is placed below it.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceHelper
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView

class ChooseSkuModelFragment : BaseFragment() {

    /**
     * Read when a button is tapped, not when the view is built, so a value set any time before the
     * tap is used; a null is passed through unchanged.
     */
    var skuModel: String? = null

    /**
     * Generated once per fragment instance and given to the title bar, so the RelativeLayout rule
     * below can position the button column under it.
     */
    private val viewId = View.generateViewId()

    init {
        // Runs in the constructor, so the whole view tree is described before the fragment is
        // attached.
        generateView {
            relativeLayout {
                backgroundDrawable = ResourceManager.icon(IconString.CHOOSE_MODEL_BACKGROUND)
                val bar = customView<BaseTitleBar> {
                    id = viewId
                    topPadding = dip(26)
                    lparams {
                        height = dip(64)
                        width = matchParent
                    }
                    titleText = stringOf(R.string.choose_sku_model)
                    // Finishes the host activity rather than popping this fragment, so going back
                    // leaves the whole screen.
                    onLeftClick = { requireActivity().finish() }
                }
                verticalLayout {
                    lparams {
                        gravity = Gravity.CENTER
                    }
                    val lukaBtn = button {
                        lparams {
                            width = dip(152)
                            height = dip(167)
                            gravity = Gravity.CENTER
                        }
                        backgroundDrawable = ResourceManager.icon(IconString.CHOOSE_MODEL)
                        onClick {
                            // Sends the fixed key "luka" along with whatever skuModel holds at tap
                            // time.
                            ResourceHelper.openSkuPage(context, "luka", skuModel)
                        }
                    }
                    val lukaTipView = textView(stringOf(R.string.sku_model_for_luka_and_lukapro)) {
                        lparams {
                            gravity = Gravity.CENTER
                            topMargin = lukaBtn.bottom + dip(18)
                        }
                        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        textSize = 20f
                    }

                    val babyBtn = button {
                        lparams {
                            gravity = Gravity.CENTER
                            topMargin = lukaTipView.bottom + dip(54)
                            width = dip(152)
                            height = dip(167)
                        }
                        backgroundDrawable = ResourceManager.icon(IconString.CHOOSE_MODEL_BABY)
                        onClick {
                            // Same call as the first button, differing only in the key "lukababy".
                            ResourceHelper.openSkuPage(context, "lukababy", skuModel)
                        }
                    }
                    textView(stringOf(R.string.sku_model_for_lukababy)) {
                        lparams {
                            gravity = Gravity.CENTER
                            topMargin = babyBtn.bottom + dip(18)
                        }
                        textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                        textSize = 20f
                    }
                }.lparams {
                    width = matchParent
                    height = matchParent
                    addRule(RelativeLayout.BELOW, viewId)
                    topMargin = dip(42)
                }
            }
        }
    }
}
