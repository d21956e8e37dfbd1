/*
 * Shows the child's picture-book groups inside a BookShelfActivity and serves as the view for a
 * BookshelfView presenter, which loads pages and reports back through the PopupView2 callbacks.
 * setPresenter must run before start, because start subscribes the presenter, loads the first page
 * and records the visit time. Both pull-to-refresh and load-more go through loadBooks, which asks
 * the host whether follow-read is on to choose the shelf source. Tapping a book either toggles its
 * selection in clock-in mode or opens its detail page for a result, and an OK result removes that
 * group from the list.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import org.greenrobot.eventbus.EventBus
import ai.ling.api.type.BookshelfSourceTypeEnum
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.showPopupDialog
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.model.entity.ui.PopupsButtonTypeEnum
import ai.ling.luka.app.page.activity.BookShelfActivity
import ai.ling.luka.app.page.activity.ListenDalteNixListActivity
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.layout.BookListLayout
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.presenter.contract.BookshelfView
import ai.ling.luka.app.presenter.contract.PopupView2
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import android.content.Context
import android.content.Intent
import android.app.Activity
import android.view.ViewGroup
import app.settings.PreferenceStore
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivityForResult

class BookShelfFragment : BaseFragment(), PopupView2 {

    /**
     * Copied into the layout when the lazy layout is first built, so changes after that do not
     * reach the layout; the book callbacks below read the layout's copy.
     */
    var sourceFrom = BookShelfSourceFrom.NORMAL.sourceFrom

    private var activity: BookShelfActivity? = null
    private var presenter: BookshelfView? = null
    //当前跳转点读详情页的 绘本groupId
    private var groupId = ""

    private val layout: BookListLayout by lazy {
        BookListLayout().apply {
            sourceFrom = this@BookShelfFragment.sourceFrom
            onItemClick = {
                if (sourceFrom == BookShelfSourceFrom.CLOCKIN.sourceFrom) {
                    toggleBookSelect(it.currentDalteNix)

                } else {
                    if (it.currentDalteNix.readable) {
                        //可读
                        AnalysisManager.send(AnalysisEventPool2.DalteNixDetailEntry) // 进入绘本详情页
                        groupId = it.groupId
                        // The request code PageLimitHolder.limit is what onActivityResult matches
                        // before removing the stored group.
                        startActivityForResult<DalteNixDetailActivity>(PageLimitHolder.limit, "picture_book_group_id" to it.groupId)
                    } else if (it.currentDalteNix.realOffShelf) {
                        ToastUtils.show(getAppString(R.string.ai_ling_luka_reading_toast_book_off_shelf))
                    } else {
                        ToastUtils.show(getAppString(R.string.ai_ling_luka_book_shelf_toast_not_supported_by_device))
                    }
                }
            }
            // Sends the negated current state, so a followed book (follow = true) is unfollowed
            // and vice versa.
            onToggleClick = { bookId, follow -> presenter?.setBookFollow(bookId, !follow) }
        }
    }

    /**
     * Built once on first use and shown when the presenter reports that listening to books is
     * unsupported; it has only a confirm button.
     */
    private val unsupportedFeatureDialog by lazy {
        CenterCommonDialog().apply {
            this.setTitle(this@BookShelfFragment.getString(R.string.ai_ling_luka_listen_book_unsupported_dialog_title))
            this.setContent(this@BookShelfFragment.getString(R.string.ai_ling_luka_listen_book_unsupported_dialog_content))
            this.setConfirmText(this@BookShelfFragment.getString(R.string.ai_ling_luka_listen_book_unsupported_dialog_confirm))
            this.setShowCancel(false)
        }
    }

    /**
     * Built once on first use and shown only when the popup button for switching to deep-reading
     * voice is pressed.
     */
    private val deepReadingTipDialog by lazy {
        CenterCommonDialog().apply {
            this.setTitle(this@BookShelfFragment.getString(R.string.ai_ling_luka_book_shelf_dialog_switch_to_follow_read_dialog_title))
            this.setContent(this@BookShelfFragment.getString(R.string.ai_ling_luka_book_shelf_dialog_switch_to_follow_read_dialog_content))
            this.setConfirmText(this@BookShelfFragment.getString(R.string.ai_ling_luka_book_shelf_dialog_switch_to_follow_read_dialog_confirm))
            this.setShowCancel(false)
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listen-book listener is installed only when the host is a BookShelfActivity;
        // otherwise the activity reference stays null.
        if (context is android.app.Activity) {
            if (context is BookShelfActivity) {
                this.activity = context
                activity?.setOnListenBookClickListener {
                    activity?.startActivityWithAuthority {
                        // A null presenter fails this check and shows the unsupported dialog
                        // instead of opening the list.
                        if (this@BookShelfFragment.presenter?.isListenDalteNixSupported() == true) {
                            getActivity()?.let {
                                AnkoInternals.internalStartActivity(it, ListenDalteNixListActivity::class.java, emptyArray())
                            }
                            AnalysisManager.send(AnalysisEventPool2.ListenBookEntrance)
                        } else {
                            this@BookShelfFragment.unsupportedFeatureDialog.showDialog(this@BookShelfFragment.fragmentManager)
                        }

                    }
                }

            }
        }
    }

    /**
     * @description 如果BookshelfFragment中有data变化，则需要重新加载数据
     */
    fun reloadBooks() {
        loadBooks(true)
    }

    override fun start() {

        (context as BookShelfActivity).setOnSelectCompleteListener {
            EventBus.getDefault().post(ResponseEvent(layout.getBookList(), EventType.SELECT_PICTURE_BOOK, null))
            (context as BookShelfActivity).finish()
        }

        layout.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Load-more passes false, so the presenter continues from the current position.
            override fun onLoadMore() {
                loadBooks(false)
            }

            // Refresh passes true and restarts from the first page.
            override fun onRefresh() {
                loadBooks(true)
            }
        })
        // With no presenter set, nothing subscribes or loads. Subscribing before the first load
        // lets the presenter's results reach these callbacks.
        presenter?.let {
            it.subscribe()
            loadBooks(true)
            it.updateBookShelfVisitTime()
        }
    }

    fun loadBooks(isFirstLoad: Boolean){
        // Follow-read on selects ALREADY_READ and off selects WANT_READ, so the same shelf shows
        // different books depending on the host's toggle.
        if (this.isFollowReadOpen()) {
            presenter?.loadBookshelf(isFirstLoad, BookshelfSourceTypeEnum.ALREADY_READ)
        } else {
            presenter?.loadBookshelf(isFirstLoad, BookshelfSourceTypeEnum.WANT_READ)
        }
    }

    /**
     * extraHint is ignored; only the generic loading indicator is shown.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun setPresenter(presenter: BookshelfView) {
        this.presenter = presenter
    }

    /**
     * Reads the state from the host, which must be a BookShelfActivity for the cast to succeed.
     */
    override fun isFollowReadOpen() = (getActivity() as BookShelfActivity).isFollowReadOpen()

    override fun showPopups(popups: List<Popup>) {
        // Only the switch-to-deep-reading button has an effect; every other button type does
        // nothing here.
        requireContext().showPopupDialog(popups, 0) {
            when (it) {
                PopupsButtonTypeEnum.POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE -> {
                    deepReadingTipDialog.showDialog(childFragmentManager)
                }
                else -> {
                }
            }
        }
    }

    override fun showPopupError(errorMsg: String) {
        // A blank message, including whitespace only, falls back to the generic network-error
        // text.
        if (errorMsg.isNotBlank()) {
            ToastUtils.show(errorMsg)
        } else {
            ToastUtils.show(getAppString(R.string.ai_ling_luka_global_hint_network_error))
        }
    }

    override fun showPopupLoading() {
        // Formats the child's nickname from PreferenceStore into the empty-shelf text before
        // switching the layout to its empty view.
        layout.emptyText = String.format(getAppString(R.string.ai_ling_luka_book_shelf_text_empty_book_shelf), PreferenceStore.getChildNickname())
        layout.showEmptyView()
    }

    override fun hidePopupLoading() {
        layout.setNoMoreData()
    }

    override fun showPopupEmpty() {
        ToastUtils.show(requireActivity().getContextString(R.string.ai_ling_luka_book_shelf_toast_no_books))
    }

    override fun showPopupBooks(bookList: List<DalteNixGroup>) {
        // In clock-in mode the robot-read flag is cleared on each incoming group before display;
        // the passed objects are changed in place.
        bookList.forEach {
            if (it.currentDalteNix.isRobotRead &&
                    layout.sourceFrom == BookShelfSourceFrom.CLOCKIN.sourceFrom) {
                it.currentDalteNix.isRobotRead = false
            }
        }
        // First pages go through showBookList with a mutable copy, while later pages go through
        // setBookList in showMorePopupBooks.
        layout.showBookList(bookList.toMutableList(), true)
    }

    override fun showMorePopupBooks(moreBooks: List<DalteNixGroup>) {
        moreBooks.forEach {
            if (it.currentDalteNix.isRobotRead &&
                    layout.sourceFrom == BookShelfSourceFrom.CLOCKIN.sourceFrom) {
                it.currentDalteNix.isRobotRead = false
            }
        }
        layout.setBookList(moreBooks)
    }

    override fun setPopupVisible(isVisible: Boolean) {
        activity?.setPopupVisible(isVisible)
    }

    override fun setFollowReadOpen(open: Boolean) {
        // Reloads from the first page, because loadBooks picks the source from the new follow-read
        // state; the toast appears only when follow-read is turned on.
        loadBooks(true)
        if (open) {
            ToastUtils.show(requireActivity().getContextString(R.string.ai_ling_luka_book_shelf_toast_follow_read_opened))
        }
    }

    // 详情页返回成功结果时，从列表中移除对应绘本
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removal happens only when follow-read is off, the request code matches the detail launch
        // and the result is OK, so the ALREADY_READ list is never trimmed this way.
        if (!isFollowReadOpen() && requestCode == PageLimitHolder.limit) {
            if (resultCode == Activity.RESULT_OK) {
                layout.removeBookGroup(groupId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe call in start; a null presenter is skipped.
        presenter?.unsubscribe()
    }

}
