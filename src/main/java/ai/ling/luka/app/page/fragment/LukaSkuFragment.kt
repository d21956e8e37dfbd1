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

class LukaSkuFragment : BaseFragment() {
    init {
        generateView {
            frameLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                imageView {
                    // As a background, the drawable is scaled to the view's full bounds, so it may
                    // be distorted if the container's shape differs from the image.
                    setBackgroundResource(R.drawable.img_sku_luka)
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                }
            }
        }
    }
}
