/*
 * Displays a story album profile in a layout that fills the fragment, and keeps the latest profile
 * so it can be bound either before or after the view exists.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.StoryAlbumProfile
import ai.ling.luka.app.page.layout.AlbumProfileLayout
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

class AlbumProfileFragment : BaseFragment() {

    private val layout by lazy { AlbumProfileLayout() }

    init {
        generateView {
            context?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    private var profile: StoryAlbumProfile? = null

    override fun start() {
        super.start()
        profile?.let { layout.showProfile(it) }
    }

    fun bindProfile(profile: StoryAlbumProfile) {
        this.profile = profile
        // Without a view, showing is deferred to start, which renders the stored profile.
        if (view != null) layout.showProfile(profile)
    }

}
