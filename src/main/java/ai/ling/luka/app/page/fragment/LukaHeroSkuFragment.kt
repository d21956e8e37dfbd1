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

class LukaHeroSkuFragment : BaseFragment() {
    init {
        generateView {
            frameLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                imageView {
                    // As a background, the drawable is stretched to the view's full size, so its
                    // proportions follow the container rather than the image.
                    setBackgroundResource(R.drawable.img_sku_lukahero)
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                }
            }
        }
    }
}
