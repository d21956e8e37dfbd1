/*
 * Fetches the app's startup data for one user and spreads it across the account, preference and
 * current-device stores. It then posts a REFRESH_STARTUP_DATA event whether or not the query
 * failed, with an empty string as the payload. The stores are only written when the query returned
 * no error.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.CallbackType
import ai.ling.luka.app.model.entity.event.EventType
import com.apollographql.apollo.api.Input
import app.quavovex.AppInitDataQuery
import app.settings.PreferenceStore

class StartupRepo {

    fun refreshAppInitData(userId: String) {
        ApiTaskExecutorManager
            .createExecutor<AppInitDataQuery.Data> { data, e, _ ->
                if (e == null) {
                    // Missing roles become an empty list, so a successful response with no roles
                    // still calls updateRoles with that empty list.
                    val roles = data?.roles()?.map { QuavoVexRepo.toRoleEntity(it.fragments().roleFragment()) } ?: emptyList()
                    AccountRepo.updateRoles(roles)

                    // User Info related.
                    QuavoVexRepo.toUserInfo(data?.user()?.fragments()?.userFragment())?.let {
                        // Only non-null fields overwrite the stored preferences; a null field
                        // keeps whatever value was saved before.
                        it.netease?.let { netease ->
                            PreferenceStore.neteaseAccount = netease
                        }
                        it.individuationStatus?.let { ins ->
                            PreferenceStore.personalizedService = ins
                        }
                    }

                    // Pending robot.
                    data?.user()?.pendingRobot()?.fragments()?.robotInfoFragment()?.let {
                        PreferenceStore
                            .saveRobotInfo(QuavoVexRepo.toDetailedDevice(it))
                    } ?: run {
                        PreferenceStore.clearRobotSupportPending()
                    }

                    // QuavoVex related.
                    data?.user()?.currentQuavoVex()?.let {
                        // An absent current device is passed on as null, so the stored current
                        // device is reset rather than left as it was.
                        QuavoVexRepo.updateCurrentQuavoVex(
                            QuavoVexRepo.toQuavoVexDetail(it.fragments()?.quavoVexFragment())
                        )
                    } ?: QuavoVexRepo.updateCurrentQuavoVex(null)
                }
                // This is posted outside the success branch so listeners hear about failures too,
                // and they read the outcome from the error argument.
                ResponseEventPoster.postResult("", EventType.REFRESH_STARTUP_DATA, e)
            }?.fetchData(AppInitDataQuery(Input.fromNullable(userId)), CallbackType.SUB_THREAD)
    }

    fun refreshUserInfo() {
        AccountRepo.getUserInfo(eventType = EventType.REFRESH_GET_USER_INFO)
    }
}
