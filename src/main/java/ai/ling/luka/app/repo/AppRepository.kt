/*
 * Forwards the account reads (child, user, device, device type, admin) to ChildRepository. It also
 * keeps one-time guide flags for scanning and recording in the same boolean store, under its own
 * keys. Each flag starts false and only ever becomes true here; the should and need methods return
 * its negation.
 */
package ai.ling.luka.app.repo

import ai.ling.luka.app.model.repo.AccountRepo

/**
 * 账号数据的入口：当前孩子、设备和用户在 [ChildRepository]，这里另有书架与录音的引导标记
 */
object AppRepository {

    val ChildRepository get() = ai.ling.luka.app.repo.ChildRepository

    /**
     * Both properties name the same object; the JvmName stops their getters from clashing on the
     * JVM.
     */
    @get:JvmName("childRepositoryValue")
    val childRepository get() = ai.ling.luka.app.repo.ChildRepository

    fun currentChild() = ChildRepository.currentChild()
    fun getCurrentChild() = currentChild()
    /**
     * Returns an empty string, not null, when no child is stored.
     */
    fun currentChildId() = currentChild()?.id ?: ""

    fun currentUser() = ChildRepository.currentUser()

    fun currentDevice() = ChildRepository.currentDevice()
    fun getCurrentDevice() = currentDevice()

    fun deviceType() = ChildRepository.deviceType()
    fun getDeviceType() = deviceType()

    fun isAdmin() = ChildRepository.isAdmin()

    /**
     * Null without a bound device; systemVersion is filled from the stored ROM version.
     */
    fun getFirmwareVersion(): String? = currentDevice()?.systemVersion

    /**
     * 重新拉取用户数据（孩子、设备），完成后由 GET_USER_INFO 事件通知
     */
    fun fetchUserData() {
        AccountRepo.getUserInfo()
    }

    /**
     * 进入过书架后不再显示书架入口的红点
     */
    fun markBookShelfVisited() = ChildRepository.setFlag(ChildRepository.KEY_BOOK_SHELF_VISITED)

    /**
     * The scan guide shows until setScanGuideShown writes its key; reading a key that was never
     * written gives false.
     */
    fun shouldShowScanGuide() = !ChildRepository.flag(KEY_SCAN_GUIDE_SHOWN)
    fun setScanGuideShown() = ChildRepository.setFlag(KEY_SCAN_GUIDE_SHOWN)

    fun needShowScanBookHint() = !ChildRepository.flag(KEY_SCAN_BOOK_HINT_SHOWN)
    fun setScanBookHintShown() = ChildRepository.setFlag(KEY_SCAN_BOOK_HINT_SHOWN)

    fun markRecordGuideShown() = ChildRepository.setFlag(KEY_RECORD_GUIDE_SHOWN)
    fun isRecordGuideShown() = ChildRepository.flag(KEY_RECORD_GUIDE_SHOWN)

    /**
     * 录音入口的提示气泡关闭后不再弹出
     */
    fun onPopupDismissed() = ChildRepository.setFlag(KEY_RECORD_POPUP_DISMISSED)

    /**
     * 录音上传后，提示气泡还没关闭过时通知绘本详情页弹出它
     */
    fun shouldShowRecordPopup() = !ChildRepository.flag(KEY_RECORD_POPUP_DISMISSED)

    /**
     * These keys share one preferences store with ChildRepository's flag keys, so they must stay
     * distinct from them.
     */
    private const val KEY_SCAN_GUIDE_SHOWN = "key_scan_guide_shown"
    private const val KEY_SCAN_BOOK_HINT_SHOWN = "key_scan_book_hint_shown"
    private const val KEY_RECORD_GUIDE_SHOWN = "key_record_guide_shown"
    private const val KEY_RECORD_POPUP_DISMISSED = "key_record_popup_dismissed"
}
