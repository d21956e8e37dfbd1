/*
 * Click handler that turns select mode on, making the same call as ImgMultiChoiceClick.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

internal class SelectModeEnabledClick(private val fragment: BoundAlbumContainerFragment) :
    Function1<View?, Unit> {
    override fun invoke(v: View?) = fragment.setSelectMode(true)
}
