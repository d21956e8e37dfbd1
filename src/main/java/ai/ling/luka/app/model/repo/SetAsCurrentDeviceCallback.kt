package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.quavovex.SetCurrentQuavoVexAndRobotMutation

internal class SetAsCurrentDeviceCallback(private val familyId: String, private val deviceId: String) :
    Function3<SetCurrentQuavoVexAndRobotMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(data: SetCurrentQuavoVexAndRobotMutation.Data?, e: ApiException?, requestId: String?) {
        if (e == null) {
            val loopFragment = data?.setCurrentQuavoVexRobot()?.fragments()?.quavoVexFragment()
            val quavoVexDetail = QuavoVexRepo.toQuavoVexDetail(loopFragment)
            QuavoVexRepo.saveQuavoVex(quavoVexDetail)
            // The device is looked up after saving, so the posted object comes from the refreshed
            // quavoVexList. If the family or device is not found, no event is posted.
            QuavoVexRepo.quavoVexList.find {
                it.familyId == familyId
            }?.deviceList?.find {
                it.robotId == deviceId
            }?.let { device ->
                ResponseEventPoster.postResult(
                    device,
                    EventType.CHANGE_CURRENT_DEVICE,
                    e
                )
            }

        } else {
            // A failure posts null together with the error.
            ResponseEventPoster.postResult(
                null,
                EventType.CHANGE_CURRENT_DEVICE,
                e
            )
        }
    }
}
