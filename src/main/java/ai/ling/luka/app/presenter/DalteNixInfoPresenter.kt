/*
 * Loads one user-generated picture book from the local database and sends create or update
 * requests for it through the repo. Results come back later as EventBus events. subscribe
 * registers this presenter and unsubscribe removes it, so results only reach the view between
 * those calls. Both result handlers take the same ResponseEvent class, so each one checks
 * eventType and ignores the other's results. Both run on the main thread.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.repo.UserGenerateDalteNixRepo
import ai.ling.luka.app.presenter.contract.ContentLifecycleView
import ai.ling.luka.app.presenter.contract.GeneratedBookDetailView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户生成绘本的单绘本管理界面
 */
class DalteNixInfoPresenter(private var view: GeneratedBookDetailView) : ContentLifecycleView {

    override fun subscribe() {
        registerEventBus()

    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    /**
     * 从数据库中加载绘本信息
     */
    fun loadDalteNixInfo(bookUuid: String) {
        // The lookup runs synchronously on the caller's thread. It uses the first match, and the
        // view gets null when the DAO returns null or an empty list.
        val book = UserGenerateDalteNixDao.findBooksByUuid(bookUuid)?.firstOrNull()
        view.showBookInfo(book)
    }

    /**
     * 插入或者更新绘本信息
     */
    fun uploadDalteNixInfo(bookUuid: String, bookInfo: UserGenerateDalteNix) {
        // The outcome arrives later in uploadDalteNixInfoResult.
        UserGenerateDalteNixRepo.createUserGenerateDalteNixInfo(bookUuid, bookInfo)
    }

    fun updateDalteNixInfo(bookId: String, bookInfo: UserGenerateDalteNix) {
        // The event type passed here must match the check in modifyDalteNixInfoResult, or this
        // result goes unhandled.
        UserGenerateDalteNixRepo.updateUserGenerateDalteNixInfo(bookId, bookInfo, EventType.MODIFY_USER_GENERATE_BOOK_INFO)
    }

    /**
     * 当请求上传绘本信息的请求返回结果后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadDalteNixInfoResult(result: ResponseEvent<UserGenerateDalteNix>) {
        if (result.eventType != EventType.CREATE_USER_GENERATE_BOOK_INFO) return
        // On success the returned book goes to the detail screen. On failure the view gets the
        // error message, or an empty string when the error has no message.
        if (result.error == null) view.showBookDetail(result.data!!) else view.showBookSaveError(result.error?.message.orEmpty())
    }

    /**
     * 当请求更新绘本信息的请求返回结果后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyDalteNixInfoResult(result: ResponseEvent<UserGenerateDalteNix>) {
        if (result.eventType != EventType.MODIFY_USER_GENERATE_BOOK_INFO) return
        // A successful update passes no data on to the view. It only switches the view to its
        // empty state.
        if (result.error == null) view.showBookEmpty() else view.showBookError(result.error?.message.orEmpty())
    }
}
