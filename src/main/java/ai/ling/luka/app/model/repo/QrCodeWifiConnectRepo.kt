/*
 * Loads the stored user's pending robot and current QuavoVex through one GraphQL query and turns
 * them into a UserInfoEntity. Both methods send the same query, built from the user id in
 * PreferenceStore. fetchUserWithPendingRobot hands the entity to a caller callback, while
 * queryUserInfo broadcasts it as a USER_INFO_WITH_PENDING_ROBOT event. Converting the nested
 * fragments is left to QuavoVexRepo.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import account.UserInfoEntity
import app.quavovex.UserInfoWithPendingRobotQuery
import app.settings.PreferenceStore
import com.apollographql.apollo.api.Input

object QrCodeWifiConnectRepo {

    fun fetchUserWithPendingRobot(resultClosure: (UserInfoEntity) -> Unit) {
        // If createExecutor returns null, the safe call skips updateData and no request is sent.
        ApiTaskExecutorManager.instance
            .createExecutor { data: UserInfoWithPendingRobotQuery.Data?, e: ApiException?, _: String? ->
                e?.run{
                    // On error the callback simply returns, so resultClosure is never invoked and
                    // the caller gets no failure signal.
                    return@createExecutor
                }
                val robotInfo = data?.user?.pendingRobot?.fragments?.robotInfoFragment
                // A null data also skips the callback, but robotInfo may still be null inside and
                // is passed to the converter as it is.
                data?.run {
                    val userInfo = UserInfoEntity(
                        pendingRobot = QuavoVexRepo.toDetailedDevice(robotInfo),
                        currentQuavoVex = QuavoVexRepo.toQuavoVexDetail(data.user?.currentQuavoVex?.fragments?.quavoVexFragment)
                    )
                    resultClosure(userInfo)
                }
            }?.updateData(UserInfoWithPendingRobotQuery(Input.fromNullable(PreferenceStore.instance.userId), Input.fromNullable("")))
    }

    fun queryUserInfo() {
        // When not logged in, nothing is sent and no event is posted.
        if (!PreferenceStore.instance.isLoggedIn) {
            return
        }
        ApiTaskExecutorManager.instance
            .createExecutor { data: UserInfoWithPendingRobotQuery.Data?, e: ApiException?, _: String? ->
                e?.run {
                    // A failure is posted with a null result plus the exception.
                    ResponseEventPoster.postResult(null, EventType.USER_INFO_WITH_PENDING_ROBOT, e)
                    return@createExecutor
                }
                val robotInfo = data?.user?.pendingRobot?.fragments?.robotInfoFragment
                // Unlike fetchUserWithPendingRobot, there is no null check on data, so the
                // converters may receive null fragments and the result is still posted.
                val userInfo = UserInfoEntity(
                    pendingRobot = QuavoVexRepo.toDetailedDevice(robotInfo),
                    currentQuavoVex = QuavoVexRepo.toQuavoVexDetail(data?.user?.currentQuavoVex?.fragments?.quavoVexFragment)
                )
                // e is always null here, because the error case returned above.
                ResponseEventPoster.postResult(userInfo, EventType.USER_INFO_WITH_PENDING_ROBOT, e)


            }?.updateData(UserInfoWithPendingRobotQuery(Input.fromNullable(PreferenceStore.instance.userId), Input.fromNullable("")))
    }
}
