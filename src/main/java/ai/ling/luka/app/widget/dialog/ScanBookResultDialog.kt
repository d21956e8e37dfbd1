/*
 * Shows the books matched by a book scan in a non-cancelable dialog: the caller fills bookList and
 * source, and each updateViews call rebuilds the title, the empty-state image and the horizontal
 * book row from that list. The init block lays out the views and stores them in the lateinit
 * fields that showBookList later reads. Tapping an item logs a scan event and opens the detail
 * page only for books with NORMAL status. Collect and capture taps on an item view are forwarded
 * to the collectClick and onClickScanBookResult callbacks, and collect taps also update the
 * bookshelf through ScanBookRepo.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixDetailEntryType
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.repo.ScanBookRepo
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.luka.app.widget.item.ScanBookResultItemView
import ai.ling.lib.skel.extension.Logger2
import analytics.AnalysisManager
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors
import decoration.ItemOffsetDecoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.recyclerview.v7.recyclerView

class ScanBookResultDialog : BaseDialog() {

    init {
        // Back presses and outside taps do not close the dialog, so the cross icon is the only
        // built-in way to close it.
        setCancelable(false)
        generateView {
            relativeLayout {
                layoutParams =
                    RelativeLayout.LayoutParams(matchParent, WRAP_CONTENT)
                setBackgroundResource(R.drawable.bg_dialog)
                imageView {
                    rightPadding = dip(21)
                    imageResource = R.drawable.ic_gray_cross
                    layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        topMargin = dip(24)
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                    setOnClickListener {
                        dismiss()
                        dismissDialog()
                    }
                }
                title = addTextDefaults {
                    id = View.generateViewId()
                    setTextColor(ThemeColors.colorPrimary)
                    textSize = 18F
                    isSingleLine = true
                }.lparams(matchParent, WRAP_CONTENT) {
                    centerHorizontally()
                    topMargin = dip(36)
                    horizontalMargin = dip(54)
                }
                // Hidden until showBookList gets an empty list. It sits below the title in the
                // same place as the book row and takes its place when there are no results.
                unknownImg = imageView {
                    hide()
                    imageResource = R.drawable.icon_bookshelf_default
                }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                    below(title)
                    centerHorizontally()
                    topMargin = dip(34)
                    bottomMargin = dip(42)
                }
                rvBookList = recyclerView {
                    val rv = this
                    horizontalPadding = dip(20)
                    // With clipToPadding off, items scroll through the 20dp side padding instead
                    // of being cut off at it.
                    clipToPadding = false
                    overScrollMode = View.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    addItemDecoration(object : ItemOffsetDecoration() {
                        override fun applyItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            with(rv.context) {
                                // Each item gets 6dp on both sides, so neighbouring items end up
                                // 12dp apart, plus 20dp above and nothing below.
                                outRect.set(dip(6), dip(20), dip(6), dip(0))
                            }
                        }
                    })
                }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                    below(title)
                    centerHorizontally()
                    topMargin = dip(20)
                    bottomMargin = dip(40)
                }
            }
        }
    }

    /**
     * The same list instance is passed to the adapter on every refresh, so a caller must fill it
     * before the dialog refreshes its views.
     */
    val bookList: MutableList<DalteNixGroup> = ArrayList()
    /**
     * Sent as the share-result value in the scan analytics event when an item is tapped.
     */
    var source: String = ""
    var onClickScanBookResult: (Boolean) -> Unit = {}
    val dismissDialog: () -> Unit = {}
    private var bookAdapter: ItemAdapter<DalteNixGroup>? = null

    private fun showBookList(list: List<DalteNixGroup>) {
        // An empty list switches to the unknown-result title and image. The adapter is still set
        // on the row, but the row shows no items.
        if (list.isEmpty()){
            title.text = getAppString(R.string.unknown_bind_result)
            unknownImg.show()
        }else{
            unknownImg.hide()
            title.text = getAppString(R.string.bind_result)
        }

        val dialog = this
        // The adapter is built only once and kept. Later calls set the same adapter again rather
        // than building one from the new list.
        if (bookAdapter == null) {
            bookAdapter = ItemAdapter(list) { createBookItemView(dialog,it) }.apply {
                setItemBinder({ viewHolder, _, _, bookGroup ->
                    bindBookItem(viewHolder, bookGroup)
                })
                setOnItemClickListener { _, _, position ->
                    val bookGroup = list[position]
                    AnalysisManager.trackEvent(
                        AnalysisEventPool2.ScanQrCode,
                        AnalysisManager.resultOfShareKey to dialog.source,
                        AnalysisManager.bookIdKey to bookGroup.currentDalteNix.bookId
                    )
                    // Only books with NORMAL status open the detail page. For any other status the
                    // tap only records the scan event.
                    if (bookGroup.currentDalteNix.status == ResourceStatus.NORMAL) {
                        AnalysisManager.trackEvent(
                            AnalysisEventPool2.DalteNixDetailEntry,
                            AnalysisManager.contentTypeKey to DalteNixDetailEntryType.QR_SCAN.type
                        )
                        // Passes the group id under the "picture_book_group_id" key. If the dialog
                        // has no activity, nothing is opened.
                        activity?.startActivity<DalteNixDetailActivity>("picture_book_group_id" to bookGroup.groupId)
                    }
                }
            }
        }
        rvBookList.adapter = bookAdapter
    }

    /**
     * Assumes that every item view comes from createBookItemView, so the cast to
     * ScanBookResultItemView holds.
     */
    private fun bindBookItem(holder: ItemViewHolder, bookGroup: DalteNixGroup) {
        (holder.itemView as ScanBookResultItemView).bind(bookGroup)
    }
    private fun createBookItemView(dialog: ScanBookResultDialog ,viewType: Int): View =
        ScanBookResultItemView(dialog.requireContext()).apply {
            // The outer collectClick callback runs first. Then a checked state adds the item
            // view's groupId to the bookshelf, and an unchecked state removes it.
            setCollectClick { cb, isCheck ->
                dialog.collectClick.invoke(cb,isCheck)
                if(isCheck){
                    ScanBookRepo.collectPictureBooks(groupId)
                    Logger2.log("已收藏")
                }else{
                    ScanBookRepo.deleteFromBookshelf(groupId)
                    Logger2.log("取消收藏")
                }
            }
            // The boolean is only logged here and then passed unchanged to onClickScanBookResult.
            setTakeDalteNixClick {
                if(it){
                    Logger2.log("已拍录")
                }else{
                    Logger2.log("未拍录")
                }
                dialog.onClickScanBookResult.invoke(it)
            }
        }

    /**
     * These three fields are assigned inside the generateView block, so showBookList depends on
     * that block having run before updateViews.
     */
    private lateinit var rvBookList: RecyclerView
    private lateinit var title: TextView
    private lateinit var unknownImg: ImageView
    var collectClick: ((cb: CheckBox, isCheck: Boolean) -> Unit) = { _, _->}
    override fun updateViews() {
        super.updateViews()
        showBookList(bookList)
    }

    override fun dismiss() {
        // Skips the dismiss when the dialog is not attached to a fragment manager, because
        // DialogFragment.dismiss needs one.
        if (fragmentManager != null){
            super.dismiss()
        }
    }


}
