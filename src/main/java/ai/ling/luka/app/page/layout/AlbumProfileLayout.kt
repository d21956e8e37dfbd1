/*
 * Shows one story album profile as the only row of a full-screen, white, vertical RecyclerView
 * inside a RelativeLayout built with Anko. createView must run before showProfile or
 * createItemView, because it fills the lateinit context and RecyclerView fields they read; earlier
 * calls throw UninitializedPropertyAccessException. showProfile puts the profile in a one-element
 * list and installs an adapter whose factory and binder delegate to the two private helpers.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.StoryAlbumProfile
import ai.ling.luka.app.widget.item.StoryAlbumProfileItemView

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter2.ItemAdapter
import adapter2.ItemViewHolder

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout

class AlbumProfileLayout : PageLayoutBase() {

    private lateinit var context: Context
    private lateinit var rvAlbumProfile: RecyclerView

    /**
     * viewType is ignored, so every row is a StoryAlbumProfileItemView.
     */
    private fun createItemView(viewType: Int): View {
        return StoryAlbumProfileItemView(context)
    }

    private fun bindItemView(holder: ItemViewHolder, index: Int, position: Int, item: StoryAlbumProfile) {
        // This cast holds only because createItemView builds this view type for every row.
        val itemView = holder.itemView as StoryAlbumProfileItemView
        itemView.bind(item)
    }

    override fun createView(context: Context): View = with(context) {
        // Stored so createItemView can build rows after layout creation.
        this@AlbumProfileLayout.context = context
        relativeLayout {
            recyclerView {
                backgroundColor = Color.parseColor("#FFFFFF")
                lparams {
                    width = matchParent
                    height = matchParent
                }
                layoutManager = LinearLayoutManager(context)
            }.also { rvAlbumProfile = it }
        }
    }

    fun showProfile(profile: StoryAlbumProfile) {
        // Each call installs a new adapter, replacing any previously shown profile rather than
        // adding to it.
        val profileAdapter = ItemAdapter(listOf(profile)) { viewType -> createItemView(viewType) }
        profileAdapter.setItemBinder { holder, index, position, item ->
            bindItemView(holder, index, position, item)
        }
        rvAlbumProfile.adapter = profileAdapter
    }
}
