/*
 * Builds a gray, elevated card with a centred title above a four-column grid of family members,
 * and lets its owner fill, retitle and shrink that grid. createView must run before the other
 * methods, because it sets the lateinit views and the context they read. The adapter is made on
 * the first showFamilyMembers call and then kept. removeFamilyMember edits that adapter's item
 * list in place.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.ViewCreator
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.applyElevation
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.presenter.RemoveMemberPresenter
import ai.ling.luka.app.widget.item.FamilyMemberItemView
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

class RemoveFamilyMemberLayout(
    private val presenter: RemoveMemberPresenter
) : PageLayoutBase() {
    private lateinit var txtFamilyTitle: TextView
    private lateinit var rvFamilyMember: RecyclerView
    /**
     * Kept from createView so setTitle and the item views built later can reach resources.
     */
    private lateinit var context: Context
    private var adapter: ItemAdapter<FamilyMember>? = null

    /**
     * Each item view's remove action calls this field at click time, so assigning it after the
     * grid is shown still takes effect.
     */
    var onRemoveClick: (FamilyMember) -> Unit = { }

    override fun createView(context: Context): View = with(context) {
        this@RemoveFamilyMemberLayout.context = context
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                margin = dip(15)
            }
            backgroundColor = ColorPalette.colorGray
            applyElevation()
            txtFamilyTitle = addTextDefaults {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(30)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    bottomMargin = dip(5)
                }
                // A generated id is needed for the grid below to be placed under this title.
                id = View.generateViewId()
                textSize = 18f
                textColor = ThemeColors.colorPrimary
            }

            rvFamilyMember = customView<RecyclerView> {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    below(txtFamilyTitle)
                }
                clipChildren = false
                layoutManager = GridLayoutManager(context, 4)
                horizontalPadding = dip(15)
                addItemDecoration(GridSpacingDecoration(this))
            }
        }
    }

    /**
     * Returns the displayed text, which is the formatted string that setTitle writes.
     */
    val title
        get() = txtFamilyTitle.text

    fun setTitle(title: String) {
        if (txtFamilyTitle.text != title) {
            // The resource string is used as a format pattern with the given title filled in.
            txtFamilyTitle.text = context.getContextString(R.string.remove_member_title_action)
                    .format(title)
        }
    }

    fun showFamilyMembers(familyMembers: List<FamilyMember>) {
        // Only the first call builds the adapter from its list, and later calls reattach that same
        // adapter without using their new list.
        if (adapter == null) {
            adapter = ItemAdapter(
                familyMembers,
                ViewCreator { _ ->
                    FamilyMemberItemView(context).apply {
                        onRemoveClick = {
                            this@RemoveFamilyMemberLayout.onRemoveClick(it)
                        }
                    }
                }
            ).apply {
                // The cast holds because the view creator above only ever builds
                // FamilyMemberItemView.
                setItemBinder(ItemAdapter.ItemBinder { holder, _, _, item ->
                    (holder?.itemView as FamilyMemberItemView).bind(item)
                })
            }
        }

        rvFamilyMember.adapter = adapter
    }

    fun removeFamilyMember(userId: String) {
        // A missing adapter and an unknown userId both give -1, so the call then does nothing.
        val index = adapter?.items?.indexOfFirst { it.userId == userId } ?: -1
        if (index != -1) {
            adapter?.apply {
                items?.removeAt(index)
                notifyItemRemoved(index)
                // Rebinds the rows from the removed position onward so that later rows pick up
                // their shifted positions.
                notifyItemRangeChanged(index, itemCount)
            }
        }
    }

}
