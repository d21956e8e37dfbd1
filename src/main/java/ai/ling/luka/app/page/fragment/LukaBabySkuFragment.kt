/*
 * Shows a single product picture: the init block passes an Anko layout to generateView, which
 * describes a frame layout holding one image view sized to fill it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent

class LukaBabySkuFragment : BaseFragment() {
    init {
        generateView {
            frameLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                imageView {
                    // Set as background rather than image content, so the drawable is stretched to
                    // the view's whole bounds instead of keeping its aspect ratio.
                    setBackgroundResource(R.drawable.img_sku_lukababy)
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                }
            }
        }
    }
}
