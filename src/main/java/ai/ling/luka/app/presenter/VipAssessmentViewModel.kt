/*
 * Runs assessment repository calls inside launchTask and reports each result through its own
 * SingleLiveEvent, which is exposed read-only through a getter. Blank or empty repository results
 * become IllegalStateException inside the task, so nothing is posted for them. How that exception
 * reaches the UI depends on BaseViewModel's launchTask. The birthday call uses the stored child
 * id, while submitAssessments takes the child id from its caller.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ChildrenAssessmentEntity
import ai.ling.luka.app.model.repo.VipHomepageRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData
import app.settings.PreferenceStore

class VipAssessmentViewModel(private val app: Application) : BaseViewModel(app) {
    private val assessmentState = SingleLiveEvent<Boolean>()
    private val birthdayResult = SingleLiveEvent<Boolean>()
    private val assessments = SingleLiveEvent<List<ChildrenAssessmentEntity>>()
    private val submitResult = SingleLiveEvent<String>()
    private val analysis = SingleLiveEvent<List<ChildrenAssessmentEntity>>()
    fun submitAssessments(
        childId: String, answerTime: Int, assessments: List<ChildrenAssessmentEntity>
    ) {
        launchTask {
            val result = VipHomepageRepo.instance.submitAssessment(childId, answerTime, assessments)
            // A blank submission result counts as failure, and nothing is posted to submitResult.
            if (result.isBlank()) {
                throw IllegalStateException()
            }
            submitResult.postValue(result)
        }
    }

    fun updateBirthdayForAssessment(birthday: String) {
        launchTask {
            // The child id comes from PreferenceStore, not from a parameter.
            val result = VipHomepageRepo.instance.createChildrenAssessmentBirthday(
                PreferenceStore.instance.childId, birthday
            )
            birthdayResult.postValue(result)
        }
    }
    fun checkBirthdayForAssessment() {
        launchTask {
            val result = VipHomepageRepo.instance.getAssessmentState()
            // A null state is posted as false, so observers get a value even when the repository
            // returns nothing.
            assessmentState.postValue(result?.isAssessment ?: false)
        }
    }

    fun getAssessments() {
        launchTask {
            val result = VipHomepageRepo.instance.getAssessment()
            // An empty list counts as failure, so observers of assessments are never sent an empty
            // list.
            if (result.isEmpty()) {
                throw IllegalStateException()
            } else {
                assessments.postValue(result)
            }
        }
    }

    fun getAssessmentsAnalysis() {
        launchTask {
            val result = VipHomepageRepo.instance.getAssessmentsAnalysis()
            // The same empty-list rule as getAssessments applies to the analysis results.
            if (result.isEmpty()) {
                throw IllegalStateException()
            } else {
                analysis.postValue(result)
            }
        }
    }

    fun getAnalysisLiveData(
    ): LiveData<List<ChildrenAssessmentEntity>> {
        return analysis
    }
    fun getAssessmentStateLiveData(
    ): LiveData<Boolean> {
        return assessmentState
    }
    fun getAssessmentsLiveData(
    ): LiveData<List<ChildrenAssessmentEntity>> {
        return assessments
    }
    fun getSubmitLiveData(): LiveData<String> {
        return submitResult
    }
    fun getBirthdayLiveData(): LiveData<Boolean> {
        return birthdayResult
    }

}
