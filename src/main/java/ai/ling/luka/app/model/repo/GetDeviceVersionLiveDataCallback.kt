/*
 * Delivers the robot version query into the given MutableLiveData as a Resource. The result is
 * Success with the parsed version, or Error when the request failed or no version could be parsed.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import androidx.lifecycle.MutableLiveData
import app.about.RobotVersionQuery

class GetDeviceVersionLiveDataCallback(private val result: MutableLiveData<Resource<DeviceVersionInfo>>) :
		(RobotVersionQuery.Data?, ApiException?, String?) -> Unit {
	override fun invoke(data: RobotVersionQuery.Data?, error: ApiException?, requestId: String?) {
		if (null == error) {
			val deviceVersion = data?.robot
					?.version?.fragments?.robotVersionFragment
			// postValue lets this run off the main thread. A null parse result becomes Error("no
			// robot version").
			result.postValue(QuavoVexRepo.parseRobotVersion(deviceVersion)?.let { Resource.Success(it) } ?: Resource.Error("no robot version"))
		} else {

			result.postValue(Resource.Error(error.message))
		}
	}
}
