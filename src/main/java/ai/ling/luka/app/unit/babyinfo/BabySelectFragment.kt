/*
 * Lists the children from ChildRepository as cards with a floating add button, and both open
 * BabyInfoActivity. initData loads the children, builds the adapter once with ChildViewFactory
 * creating cards and ChildViewBinder filling them, then sets the data. Pull-to-refresh and
 * load-more are turned off, so the list changes only when initData runs again.
 */
package ai.ling.luka.app.unit.babyinfo

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.repo.entity.ChildEntity
import ai.ling.luka.app.view.item.ChildCardView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import android.content.Intent
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.jcodecraeer.xrecyclerview.BaseRefreshHeader
import org.jetbrains.anko.dip

class BabySelectFragment : BaseListFragment() {

    companion object {
        /**
         * Assumes every item view is a ChildCardView, which holds because ChildViewFactory creates
         * only those; a null holder makes the cast throw.
         */
        internal object ChildViewBinder : ItemAdapter.ItemBinder<ChildEntity> {
            override fun bind(holder: ViewHolder?, position: Int, viewType: Int, entity: ChildEntity) {
                val view = holder?.itemView as ChildCardView
                view.bind(entity)
            }
        }

        internal class ChildViewFactory(private val fragment: BabySelectFragment) : ItemViewFactory {
            override fun createView(position: Int): View {
                return createChildView(position)
            }

            private fun createChildView(position: Int): ChildCardView {
                // The fragment must be attached when a view is created, since a null activity
                // throws here. The card opens the profile in setting mode and passes whether the
                // current user is admin, unlike the float button, which always passes true.
                val view = ChildCardView(fragment.activity!!)
                // Tapping a card opens the child's profile for editing.
                view.onChildCardClick = {
                    val intent = Intent(fragment.activity, BabyInfoActivity::class.java)
                    intent.putExtra("intent_type_from", "intent_type_setting")
                    intent.putExtra("intent_is_admin", AppRepository.isAdmin())
                    fragment.startActivity(intent)
                }
                return view
            }
        }
    }

    private var adapter: ItemAdapter<ChildEntity>? = null

    override fun initData() {
        super.initData()

        // A null result becomes an empty list, so the adapter always receives a list.
        var list = ChildRepository.getChildren()
        if (list == null) {
            list = ArrayList()
        }

        setFloatIcon(R.drawable.icon_float_new)
        floatButton().elevation = requireContext().dip(4).toFloat()
        // Opens an empty profile for a new child.
        floatButton().setOnClickListener {

            val intent = Intent(activity, BabyInfoActivity::class.java)
            intent.putExtra("intent_type_from", "intent_type_create_baby")
            // A new child is always opened with admin rights, whatever AppRepository.isAdmin
            // returns.
            intent.putExtra("intent_is_admin", true)
            startActivity(intent)

        }
        setRefreshEnabled(false)
        setLoadMoreEnabled(false)


        // The layout manager and adapter are set up only on the first call; later calls just
        // replace the data through setData below.
        if (adapter == null) {
            setLayoutManager(LinearLayoutManager(activity))
            adapter = ItemAdapter(list, ChildViewFactory(this))
            setAdapter(adapter!!)
            adapter?.setBinder(ChildViewBinder)
        }

        adapter?.setData(list)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            /**
             * Refresh headers get no offset, and a ClickableItem that supplies its own padding
             * uses that padding instead of the rule below.
             */
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (view is BaseRefreshHeader) {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                if (view is BaseListFragment.ClickableItem) {
                    val padding  = (view as BaseListFragment.ClickableItem).getPadding()
                    if (padding != null){
                        outRect.set(padding.left, padding.top, padding.right, padding.bottom)
                        return
                    }
                }
                // Position 1 gets a 22 dp top gap; dip converts this to pixels, so on a screen of
                // density 2 it is 44 px. Every other position gets none.
                if (parent.getChildAdapterPosition(view) == 1) {
                    outRect.set(0, activity!!.dip(22), 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }
}
