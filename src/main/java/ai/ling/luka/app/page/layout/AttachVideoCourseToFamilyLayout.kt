/*
 * Builds a page with a formatted course description, a note, a scrolling list of family entries
 * and a pill-styled attach button, and passes taps on a list row or the button to caller-assigned
 * callbacks. createView must run before setCourseName, because the text views are lateinit and are
 * assigned only while the view tree is built. Each row is a FamilyItemView bound from one
 * QuavoVex. It shows an avatar, a nickname and a check mark for the selected entry.
 * ItemOffsetDecoration gives every row fixed dp insets.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.QuavoVex
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.BaseItemDecoration
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.imageView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import app.ui.theme.ThemeColors

class AttachVideoCourseToFamilyLayout : PageLayoutBase() {
    private lateinit var txtAttachCourseDes: TextView
    private lateinit var txtAttachCourseNote: TextView
    private lateinit var rvFamilyList: RecyclerView
    private lateinit var attachButton: TextView

    // Id of the attach button; the family list is laid out above it
    private val generatedId = View.generateViewId()
    /**
     * Starts with an empty list and is created on first access, normally the adapter assignment in
     * createView; the row factory reads rvFamilyList.context, which is fine because rows are only
     * created once the list lays out, after rvFamilyList is assigned.
     */
    private val familyAdapter by lazy {
        ItemAdapter(arrayListOf<QuavoVex>(),{ _ ->
            FamilyItemView(rvFamilyList.context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent,wrapContent)
            }
        }).apply {
            // holder.itemView is typed as a plain View, so the type check guards the cast before
            // binding.
            setItemBinder { holder,_,_, item ->
                val familyItemView = holder.itemView
                if (familyItemView is FamilyItemView) {
                    familyItemView.bind(item as QuavoVex)
                }
            }
            // A null entry at the tapped position is silently ignored instead of reaching
            // onFamilyClick.
            setOnItemClickListener { _,_,pos ->
                items[pos]?.let { realData->
                    onFamilyClick(realData)
                }
            }
        }
    }

    /**
     * Defaults do nothing, so taps before the host assigns these callbacks have no effect.
     */
    var onAttachClick: () -> Unit = {}

    var onFamilyClick: (QuavoVex) -> Unit = {}

    override fun createView(context: Context): View {
        return context.relativeLayout {
            backgroundColor = ThemeColors.instance.colorSecondary

            txtAttachCourseDes = addText {
                id = View.generateViewId()
                horizontalPadding = dip(20)
                textColor = ThemeColors.instance.colorPrimary
                textSize = 18f
                gravity = Gravity.START
                setLineSpacing(0f, 1.3f)
            }

            // Placed directly below the description with a 7dp gap.
            txtAttachCourseNote = addLabel(getContextString(context, R.string.craft_note)) {
                id = View.generateViewId()
                horizontalPadding = dip(20)
                textColor = ThemeColors.instance.toColorInt("#888888")
                textSize = 15f
                gravity = Gravity.START
                setLineSpacing(0f, 1.3f)
            }.lparams(wrapContent, wrapContent) {
                below(txtAttachCourseDes)
                topMargin = dip(7)
            }

            // Stretched between the note and the button by the below and ABOVE rules, so the list
            // takes all remaining height and scrolls inside it.
            rvFamilyList = recyclerView {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(ItemOffsetDecoration(this))
                adapter = familyAdapter
            }.lparams(matchParent, matchParent) {
                below(txtAttachCourseNote)
                addRule(RelativeLayout.ABOVE, generatedId)
                topMargin = dip(16)
            }

            attachButton = addLabel(getContextString(context, R.string.craft_attach)) {
                id = generatedId
                minWidth = dip(237)
                textColor = ThemeColors.instance.colorSecondary
                textSize = 15f
                horizontalPadding = dip(20)
                // The second argument, dip(20), is half of the 40dp button height set in lparams
                // below.
                backgroundDrawable = createGradientDrawable(listOf(ThemeColors.instance.toColorInt("#FF7A1A"), ThemeColors.instance.toColorInt("#FFB26B")), dip(20))

                setOnClickListener {
                    onAttachClick()
                }
            }.lparams(wrapContent, dip(40)) {
                centerHorizontally()
                alignParentBottom()
                topMargin = dip(16)
                bottomMargin = dip(30)
            }
        }
    }

    /**
     * Fills the single format argument of craft_attach_desc with the course name; calling this
     * before createView throws because txtAttachCourseDes is still uninitialized.
     */
    fun setCourseName(courseName: String) {
        txtAttachCourseDes.text = String.format(getContextString(txtAttachCourseDes.context, R.string.craft_attach_desc), courseName)
    }

    /**
     * Replaces the whole row set; selection state comes from each item's isCurrentSelected, not
     * from the adapter.
     */
    fun updateFamilyList(familyList: List<QuavoVex>) {
        familyAdapter.setItems(familyList)
    }


    internal inner class FamilyItemView(ctx: Context) : BaseItemView<QuavoVex>(ctx) {
        /**
         * Generated before init so the name text can be laid out leftOf the check image before
         * that image exists.
         */
        private val checkId = View.generateViewId()

        private lateinit var imgAvatar: ImageView
        private lateinit var txtFamilyName: TextView
        private lateinit var imgCheck: ImageView

        init {
            relativeLayout {
                imgAvatar = imageView {
                    id = View.generateViewId()
                    backgroundResource = R.drawable.public_default_head_round
                }.lparams(context.dip(56), context.dip(56)) {
                    centerVertically()
                }

                txtFamilyName = addText {
                    textColor = ThemeColors.instance.toColorInt("#222222")
                    textSize = 17f
                    gravity = Gravity.START
                }.lparams(wrapContent, wrapContent) {
                    rightOf(imgAvatar)
                    horizontalMargin = context.dip(15)
                    // RelativeLayout resolves this rule at layout time, so referencing an id not
                    // yet assigned to any child is fine.
                    leftOf(checkId)
                    centerVertically()
                }

                imgCheck = imageView {
                    id = checkId
                    imageResource = R.drawable.select
                }.lparams {
                    alignParentEnd()
                    centerVertically()
                }
            }
        }

        override fun bind(data:QuavoVex) {
            // A blank avatar URL falls back to a gender-based built-in image. Both loads pass
            // 28dp, which is half the 56dp avatar size.
            if(data.childInfo.avatar.isBlank()){
                imgAvatar.loadRoundedImageRes(AvatarResolver.getAvatarResId(data.childInfo.gender),imgAvatar.context.dip(28))
            }else {
                imgAvatar.loadRoundedImageUrl(data.childInfo.avatar,imgAvatar.context.dip(28))
            }
            txtFamilyName.text = data.childInfo.nickname
            // Both branches are needed because row views are recycled; without hide, a reused row
            // would keep the previous item's check mark.
            if(data.isCurrentSelected) {
                imgCheck.show()
            }else {
                imgCheck.hide()
            }
        }
    }

    /**
     * The RecyclerView passed in is used only for its context, to convert dp values to pixels.
     */
    internal class ItemOffsetDecoration(private val recyclerView: RecyclerView) : BaseItemDecoration() {

        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.applyItemOffsets(outRect, view, parent, state)
            recyclerView.context.apply {
                // set overwrites whatever the base class wrote. Every item gets 20dp left and
                // right and 14dp top and bottom, so adjacent rows sit 28dp apart.
                outRect.set(dip(20),dip(14),dip(20),dip(14))
            }
        }
    }
}
