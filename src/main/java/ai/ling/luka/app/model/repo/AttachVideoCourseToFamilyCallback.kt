package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import androidx.lifecycle.MutableLiveData
import app.courses.BindCourseMutation

internal class AttachVideoCourseToFamilyCallback(
    private val result: MutableLiveData<Resource<Boolean>>
) : Function3<BindCourseMutation.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: BindCourseMutation.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        if (exception == null) {
            // Success(false) means no exception arrived but no data came back either; requestId is never
            // read.
            result.postValue(Resource.Success(data != null))
        } else {
            result.postValue(Resource.Error(exception.message))
        }
    }


}
