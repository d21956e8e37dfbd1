/*
 * Click handler that turns the fragment's select mode off, whatever view was clicked.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

internal class SelectModeDisabledClick(private val fragment: BoundAlbumContainerFragment) :
    Function1<View?, Unit> {
    override fun invoke(v: View?) = fragment.setSelectMode(false)
}
