/*
 * Builds a family-management screen: a full-size XRecyclerView whose header is a MemberListView
 * card of family members in a grid, and whose items are pending join applications. The owning
 * fragment calls createView first, because that is where rvFamilyData and familyMemberView are
 * assigned; setTitle, setMembers and the apply-list methods all read those lateinit fields.
 * Application rows live in a lazily built ItemAdapter, and each add or removal ends in
 * updateEmptyState, which shows the "apply info" title in the header only while at least one
 * application remains. Clicks on member cells are sorted in MemberListView into invite, remove or
 * self-profile actions, which log an analytics event or start an activity.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.QuavoVexInviteActionType
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.addMember
import ai.ling.luka.app.model.entity.ui.removeMember
import ai.ling.luka.app.page.activity.InviteFamilyMemberActivity
import ai.ling.luka.app.page.activity.PersonalInfoActivity
import ai.ling.luka.app.page.activity.RemoveFamilyMemberActivity
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.item.ApplyJoinFamilyItemView
import ai.ling.luka.app.widget.item.FamilyMemberItemView
import ai.ling.skel.utils.DisplayUtils
import analytics.AnalysisManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import adapter2.ItemViewHolder
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as SecondaryThemeColors

/**
 * Holds the fragment so that click handlers can start activities from its current activity, which
 * may be null once the fragment is detached; the ?. calls then skip the launch.
 */
class QuavoVexManageLayout(private val fragment: Fragment) : PageLayoutBase() {

    private lateinit var context: Context

    private lateinit var rvFamilyData: XRecyclerView

    private var adapter: ItemAdapter<ApplicantInfo>? = null

    private lateinit var familyMemberView: MemberListView

    /**
     * Read at click time by the lambda in createApplyItemView, so assigning it after rows already
     * exist still takes effect; the default does nothing.
     */
    var onItemHandleClick: (ApplicantInfo) -> Unit = {}

    override fun createView(ctx: Context): View {
        context = ctx

        return ctx.frameLayout {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                height = matchParent
                width = matchParent
            }

            // Pull-to-refresh and load-more are turned off, so this list only shows the header
            // card followed by application rows.
            rvFamilyData = customView<XRecyclerView> {
                layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    width = matchParent
                    height = matchParent
                }

                isNestedScrollingEnabled = false
                setPullRefreshEnabled(false)
                setLoadingMoreEnabled(false)
                layoutManager = LinearLayoutManager(ctx)
                addItemDecoration(ApplyJoinItemDecoration(this))

                // Built here rather than at construction, so any earlier call to setTitle,
                // setMembers or updateEmptyState would throw UninitializedPropertyAccessException.
                familyMemberView = MemberListView(ctx).apply {
                    onAddMemberClick = {
                        AnalysisManager.logEvent(AnalysisEventPool2.QuavoVexInviteManage, AnalysisManager.actionTypeKey() to QuavoVexInviteActionType.INVITE)
                        fragment.activity?.startActivity<InviteFamilyMemberActivity>()
                    }
                    onRemoveMemberClick = {
                        AnalysisManager.logEvent(AnalysisEventPool2.QuavoVexInviteManage, AnalysisManager.actionTypeKey() to QuavoVexInviteActionType.REMOVE)
                        fragment.activity?.startActivity<RemoveFamilyMemberActivity>()
                    }
                    onSelfAvatarClick = {
                        val intent = AnkoInternals.createIntent(ctx, PersonalInfoActivity::class.java, arrayOf(Pair("intent_type_from", "intent_type_from_person")))
                        if (ctx !is Activity) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        ctx.startActivity(intent)
                    }
                }
                // attach the member list to the recycler view
                addHeaderView(familyMemberView)
            }
        }
    }

    fun setTitle(title: String) {
        familyMemberView.setTitle(title)
    }

    /**
     * Linear scan returning the first matching applyId's position; gives -1 when there is no
     * adapter yet or no match, e.g. ids [a, b, c] with "b" returns 1, with "z" returns -1.
     */
    private fun findApplyIndex(requestId: String): Int {
        adapter?.items?.forEachIndexed { index, applicantInfo ->
            if (applicantInfo.applyId == requestId) {
                return index
            }
        }

        return -1
    }

    fun showApplyInfoList(applyInfoList: MutableList<ApplicantInfo>) {
        // The adapter is built only on the first call; every call swaps in the passed list,
        // reattaches the adapter and refreshes the title visibility.
        if (adapter == null) {
            // The binder lambda receives (holder, viewType, position, data) and passes them on
            // with position and viewType swapped to match bindApplyItemView's parameter order.
            adapter = ItemAdapter(applyInfoList, this@QuavoVexManageLayout::createApplyItemView).apply {
                setItemBinder { holder, viewType, position, data -> bindApplyItemView(holder, position, viewType, data) }
            }
        }

        adapter?.setItems(applyInfoList)

        rvFamilyData.adapter = adapter
        updateEmptyState()
    }

    /**
     * Drops the matching application from the adapter's own list and redraws every row; an unknown
     * id leaves everything untouched.
     */
    fun removeApplyInfo(requestId: String) {
        val index = findApplyIndex(requestId)

        if (index != -1) {
            adapter?.items?.removeAt(index)
            adapter?.notifyDataSetChanged()
            updateEmptyState()
        }
    }

    fun setMembers(members: MutableList<FamilyMember>) {
        familyMemberView.setData(members)
    }

    /**
     * Follows the same steps as removeApplyInfo: locate by applyId, remove, refresh, then update
     * the title visibility.
     */
    fun dismissApplyInfo(requestId: String) {
        val index = findApplyIndex(requestId)

        if (index != -1) {
            adapter?.items?.removeAt(index)
            adapter?.notifyDataSetChanged()
            updateEmptyState()
        }
    }

    /**
     * A missing adapter counts as zero items, so the title stays hidden until showApplyInfoList
     * has supplied a non-empty list.
     */
    private fun updateEmptyState() {
        if ((adapter?.items?.size ?: 0) > 0) {
            familyMemberView.applyInfoTitleLayout.show()
        } else {
            familyMemberView.applyInfoTitleLayout.hide()
        }
    }

    /**
     * Every application row uses the same view class, so viewType is ignored.
     */
    private fun createApplyItemView(viewType: Int): View {
        return ApplyJoinFamilyItemView(context).apply {
            setOnHandleViewClick {
                onItemHandleClick(it)
            }
        }
    }

    /**
     * The cast relies on every row view having come from createApplyItemView.
     */
    private fun bindApplyItemView(holder: ItemViewHolder?, position: Int, viewType: Int, data: ApplicantInfo) {
        (holder?.itemView as ApplyJoinFamilyItemView).bind(data)
    }

    /**
     * Only application rows get 30dp side and 10dp vertical insets; this override leaves the rect
     * untouched for any other view, such as the header card.
     */
    class ApplyJoinItemDecoration(private val recyclerView: XRecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (view is ApplyJoinFamilyItemView) {
                outRect.set(
                    recyclerView.context.dip(30),
                    recyclerView.context.dip(10),
                    recyclerView.context.dip(30),
                    recyclerView.context.dip(10)
                )
            }
        }
    }

    /**
     * Gives every member cell an equal 10dp gap on all four sides.
     */
    class FamilyMemberItemDecoration(private val recyclerView: RecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(
                recyclerView.context.dip(10),
                recyclerView.context.dip(10),
                recyclerView.context.dip(10),
                recyclerView.context.dip(10)
            )
        }
    }

    /**
     * Header card combining a shadowed member grid with the application-section title below it;
     * the three callbacks default to no-ops until the layout assigns them.
     */
    inner class MemberListView(context: Context) : BaseItemView<MutableList<FamilyMember>>(context) {
        var onAddMemberClick: (FamilyMember) -> Unit = {}
        var onRemoveMemberClick: (FamilyMember) -> Unit = {}
        var onSelfAvatarClick: () -> Unit = {}
        lateinit var applyInfoTitleLayout: RelativeLayout
        private lateinit var rvMember: RecyclerView
        private var memberAdapter: ItemAdapter<FamilyMember>? = null
        private lateinit var txtFamilyTitle: TextView
        private lateinit var txtEmptyHint: TextView

        init {
            relativeLayout {
                val shadowLayout = customView<ShadowLayout> {
                    // A generated id is needed so that applyInfoTitleLayout can be placed
                    // below(shadowLayout).
                    id = View.generateViewId()
                    setShadowLeft(DisplayUtils.dpToPx(context, 15f))
                    setShadowRight(DisplayUtils.dpToPx(context, 15f))
                    setShadowBottom(DisplayUtils.dpToPx(context, 15f))
                    setShadowTop(DisplayUtils.dpToPx(context, 10f))
                    setBlur(DisplayUtils.dpToPx(context, 15f))

                    relativeLayout {
                        backgroundDrawable = GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            setColor(Color.WHITE)
                            cornerRadius = dip(4).toFloat()
                        }
                        backgroundColor = SecondaryThemeColors.backgroundColor()
                        txtFamilyTitle = addTextView {
                            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                topMargin = dip(30)
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                                bottomMargin = dip(7)
                            }

                            // The id lets rvMember be positioned below(txtFamilyTitle).
                            id = View.generateViewId()
                            textSize = 18f
                            textColor = ColorPalette.textColor()
                            singleLine = true
                            ellipsize = TextUtils.TruncateAt.END
                        }

                        rvMember = customView<RecyclerView> {
                            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                width = matchParent
                                below(txtFamilyTitle)
                            }
                            // Lets member cells draw past the grid's bounds instead of being cut
                            // at its edges.
                            clipChildren = false
                            // Four columns, so six members lay out as one row of four and one of
                            // two.
                            layoutManager = GridLayoutManager(context, 4)
                            horizontalPadding = dip(15)
                            bottomPadding = dip(20)
                            addItemDecoration(FamilyMemberItemDecoration(this))
                        }
                    }
                }

                applyInfoTitleLayout = relativeLayout {
                    val titleLayoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        below(shadowLayout)
                        horizontalMargin = dip(30)
                        bottomMargin = dip(15)
                        topMargin = dip(8)
                    }
                    // Starts hidden and is toggled only by the outer updateEmptyState.
                    hide()
                    layoutParams = titleLayoutParams
                    txtEmptyHint = addText(getAppString(R.string.ai_ling_luka_global_text_apply_info_title)) {
                        layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        textSize = 18f
                        textColor = ColorPalette.textColor()
                    }
                }
            }
        }

        /**
         * Checks run in order: the add entry, then the remove entry, then the user's own avatar; a
         * click on any other member does nothing.
         */
        private fun onMemberItemClick(view: View, viewType: Int, position: Int) {
            memberAdapter?.items?.get(position)?.let {
                when {
                    // Uses equality with the imported addMember and removeMember entries, so these
                    // tiles must be those exact values in the list passed to setData.
                    it == addMember -> {
                        onAddMemberClick(it)
                    }
                    it == removeMember -> {
                        onRemoveMemberClick(it)
                    }
                    it.isSelf -> {
                        onSelfAvatarClick.invoke()
                    }
                }
            }
        }

        private fun createMemberItemView(viewType: Int): View {
            return FamilyMemberItemView(context)
        }

        private fun bindMemberItemView(holder: ItemViewHolder?, position: Int, viewType: Int, data: FamilyMember) {
            (holder?.itemView as FamilyMemberItemView).bind(data)
        }

        /**
         * The adapter and click listener are created once, with the first list; later calls only
         * swap the items and reattach the same adapter.
         */
        fun setData(data: MutableList<FamilyMember>) {
            if (memberAdapter == null) {
                memberAdapter = ItemAdapter(data, ::createMemberItemView).apply {
                    setItemBinder { holder, viewType, position, data -> bindMemberItemView(holder, position, viewType, data) }
                }
                memberAdapter?.setOnItemClickListener(::onMemberItemClick)
            }

            memberAdapter?.setItems(data)

            rvMember.adapter = memberAdapter
        }

        fun setTitle(title: String) {
            // Uses the resource string as a format pattern with the given title as its argument.
            txtFamilyTitle.text = String.format(context.getContextString(R.string.family_loop_manage_family_loop_title), title)
        }
    }

}
