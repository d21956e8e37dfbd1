/*
 * Handles family and device management. Each action method shows a hint and calls one QuavoVexRepo
 * operation, and the matching ResponseEvent handler, chosen by eventType, hides the hint and
 * updates the view. A NetworkException goes to handleNetworkError, while other errors go to a view
 * callback specific to each handler. selectFamily stores familyId and admin, which the
 * LEAVE_FAMILY_LOOP handler reads and then clears familyId. Two id lists keep
 * updateDeviceViewDateTime from sending a request twice for the same family.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.addFamily
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.FamilyBaseContract
import ai.ling.luka.app.presenter.contract.QuavoVexView2
import account.RobotEntity
import account.fallbackRobot
import account.placeholderRobot
import org.greenrobot.eventbus.ThreadMode

class QuavoVexPresenter3(
    private val view: QuavoVexView2
) : FamilyBaseContract {

    /**
     *  切换为当前使用的devuce
     */
    fun changeCurrentDevice(familyId: String, deviceId: String) {
        // The hint opened here is closed by hideHint in changeCurrentDeviceResult.
        view.showHint("")
        QuavoVexRepo.setAsCurrentDevice(familyId, deviceId)
    }

    /**
     * 处理切换当前设备的结果。
     * @param changeDeviceResult 切换当前设备的结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCurrentDeviceResult(changeDeviceResult: ResponseEvent<RobotEntity>){
        // Every ResponseEvent reaches this handler because EventBus matches by the erased class.
        // The empty branch lets only CHANGE_CURRENT_DEVICE fall through.
        when(changeDeviceResult.eventType) {
            EventType.CHANGE_CURRENT_DEVICE->{}
            else -> return
        }
        view.hideHint()
        when{
            // Any error, whether a network error or not, calls showFamilyDeleted. A success with
            // null data calls nothing.
            changeDeviceResult.error != null -> view.showFamilyDeleted()
            else->changeDeviceResult.data?.let { view.bindDevice(it.familyId,it.robotId) }
        }
    }

    /**
     * 处理切换当前家庭的结果。
     * @param changeResult 切换当前家庭的结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCurrentFamilyResult(changeResult: ResponseEvent<QuavoVex>){
        when(changeResult.eventType) {
            EventType.CHANGE_CURRENT_FAMILY_LOOP->{}
            else -> return
        }
        view.hideHint()
        when{
            // A network error goes to handleNetworkError, and any other error calls
            // showFamilyCreated.
            changeResult.error != null -> if(changeResult.error is NetworkException) {
                handleNetworkError()
            }else{
                view.showFamilyCreated()
            }
            else->changeResult.data?.let { view.showFamilyDevices(it.familyId) }
        }
    }

    /**
     * 删除指定的家庭
     * @param familyId 指定的家庭。
     * @param isAdmin 是否为管理员。
     */
    fun selectFamily(familyId: String, isAdmin:Boolean) {
        // These values are stored for deleteFamilyResult, which reads them when a
        // LEAVE_FAMILY_LOOP event arrives.
        this.admin = isAdmin
        this.familyId = familyId
        view.showHint("")
        QuavoVexRepo.deleteFamily(familyId)
    }

    /**
     *  删除指定的设备
     */
    fun deleteDevice(familyId: String, deviceId: String){
        view.showHint("")
        QuavoVexRepo.deleteDevice(familyId, deviceId)
    }

    /**
     * 获取删除设备的结果
     *
     * @param deleteResult 删除设备的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDeviceResult(deleteResult: ResponseEvent<RobotEntity>){
        when(deleteResult.eventType) {
            EventType.DELETE_DEVICE -> {}
            else -> return
        }
        view.hideHint()
        when{
            // A network error goes to handleNetworkError, and any other error shows the empty
            // state.
            deleteResult.error != null-> when{
                deleteResult.error is NetworkException -> {
                    handleNetworkError()
                }
                else->view.showFamilyEmpty()
            }
            else->deleteResult.data?.let {
                view.unbindDevice(it.familyId,it.robotId)}
        }
    }

    /**
     * 切换为当前家庭
     * @param familyId 指定的家庭。
     */
    fun leaveFamily(familyId: String) {
        view.showHint("")
        QuavoVexRepo.setAsCurrentFamily(familyId)
    }

    /**
     * 处理退出家庭共享事件
     * @param leaveResult 退出家庭共享结果。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFamilyResult(leaveResult: ResponseEvent<QuavoVex>){
        // Only LEAVE_FAMILY_LOOP results are handled here, despite the method name.
        when(leaveResult.eventType) {
            EventType.LEAVE_FAMILY_LOOP -> {}
            else -> return
        }
        view.hideHint()
        when{
            leaveResult.error!=null->{
                if(leaveResult.error is NetworkException){
                    handleNetworkError()
                }else {
                    view.showAdminTools()
                }
            }else ->{
                        // This passes the familyId and admin saved by selectFamily, and the data
                        // may be null.
                        view.showFamilyDetail(familyId, leaveResult.data, admin)
                    }
        }
        // familyId is cleared after every handled result, success or error, but admin keeps its
        // last value.
        familyId=""
    }

    /**
     * 获取当前用户所在家庭数量。
     *
     * @return 当前用户所在家庭数量
     */
    fun getFamilyCount(): Int {
        return QuavoVexRepo.familyCount
    }

    /**
     * 获取指定家庭对应的数量。
     *
     * @param familyId 家庭Id
     * @return familyId对应家庭的数量
     */
    fun getFamilyUnreadCount(familyId: String): Int {
        // This reads the family's device count from QuavoVexRepo.
        return QuavoVexRepo.countFamilyDevices(familyId)
    }

    /**
     * 刷新当前用户家庭列表。
     */
    fun refreshFamilyList() {
        view.showHint("")
        QuavoVexRepo.fetchCurrentFamilyList()
    }

    /**
     * 获取当前用户所在家庭列表 事件。
     *
     * @param responseEvent 当前用户所在家庭列表 事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCurrentFamilyList(responseEvent: ResponseEvent<List<QuavoVex>>) {
        if (responseEvent.eventType  != EventType.GET_CURRENT_USER_FAMILY_LIST) {
            return
        }

        view.hideHint()
        when {
            responseEvent.error != null -> when {
                // A network error goes to handleNetworkError. Any other error shows its message,
                // with an empty string when the message is null.
                responseEvent.error is NetworkException -> handleNetworkError()
                else -> responseEvent.error?.let { view.showFamilyError(it.message ?: "") }
            }
            else -> {
                // 当前选中的家庭，在设备列表开头添加一个占位设备
                val newList = responseEvent.data?.toMutableList()
                // The addFamily entry always goes first. The list is a shallow copy, so the family
                // objects and their device lists are the same ones the event carries.
                newList?.add(0, addFamily)
                newList?.forEach {famly->
                    if( famly == addFamily )
                                // The addFamily entry is skipped so that no device is inserted
                                // into it.
                                return@forEach
                    // The selected family gets one leading placeholder device. For example, two
                    // devices become [placeholderRobot, d1, d2] and none becomes [fallbackRobot].
                    // The contains checks stop a second insertion when the same family objects
                    // come back on a later refresh.
                    if(famly.isCurrentSelected
                        && !famly.deviceList.contains(placeholderRobot)
                        && !famly.deviceList.contains(fallbackRobot)
                        ) {
                        if(famly.deviceList.isEmpty())
                            famly.deviceList.add(0, fallbackRobot)
                        else
                            famly.deviceList.add(0, placeholderRobot)
                    }
                }
                newList?.let { view.showFamilyList(it) }
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()
    }

    /**
     * Reacts only when the view also implements CountdownView, and does nothing otherwise.
     */
    private fun handleNetworkError() {
        (view as? CountdownView)?.onTick()
    }
    /**
     * Holds the ids of families whose view-time update is in flight.
     */
    private val pendingFamilyIds = mutableListOf<String>()
    /**
     * Holds the ids whose update succeeded. Nothing in this class removes entries, so a family is
     * updated once per presenter.
     */
    private val updatedFamilyIds = mutableListOf<String>()
    private var familyId = ""
    private var admin = false
    fun updateDeviceViewDateTime(quavoVexId: String) {
        // The addFamily entry stands for no real family and is never sent.
        if(quavoVexId == addFamily.familyId)
            return
        // A request is sent only when none is in flight and none has succeeded. A failed update
        // leaves the id in neither list, so a later call retries it.
        if (quavoVexId !in updatedFamilyIds && quavoVexId !in pendingFamilyIds) {
            pendingFamilyIds.add(quavoVexId)
            QuavoVexRepo.updateDeviceViewDateTime(quavoVexId)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDeviceViewDateTimeResult(updateResult: ResponseEvent<String>) {
        if (updateResult.eventType != EventType.UPDATE_VIEW_DEVICE_DATE_TIME) {
            return
        }
        // The returned data is taken as the family id, and null becomes an empty string.
        val familyId = updateResult.data.orEmpty()
        pendingFamilyIds.remove(familyId)
        if (updateResult.error == null) {
            updatedFamilyIds += familyId
        }
    }
}
