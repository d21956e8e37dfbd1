/*
 * Holds an order feedback form as an immutable LukaCoinOrderFeedback inside LiveData. Each setter
 * copies the current value with one field changed and posts the copy, and submitFeedback sends the
 * current value through LukaCoinRepo.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.LukaCoinOrderFeedback
import ai.ling.luka.app.model.repo.LukaCoinRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LukaCoinOrderFeedbackViewModel : ViewModel() {
    private val emptyFeedback = LukaCoinOrderFeedback(
            orderId = "",
            goodsName = "",
            mobileNumber = "",
            content = "")

    private val feedback = MutableLiveData(emptyFeedback)
    private fun updateFeedback(newFeedback: LukaCoinOrderFeedback?) {
        // If the current value were null, copy would give null, and the form falls back to
        // all-empty fields rather than staying null; assigning value needs the main thread.
        feedback.value = newFeedback ?: emptyFeedback
    }

    fun getFeedback(): LiveData<LukaCoinOrderFeedback> = feedback

    fun setFeedbackContent(feedbackContent: String) {
        val newFeedback = feedback.value?.copy(content = feedbackContent)
        updateFeedback(newFeedback)
    }

    fun setGoodsName(goodsName: String) {
        val newFeedback = feedback.value?.copy(goodsName = goodsName)
        updateFeedback(newFeedback)
    }

    fun setOrderId(orderId: String) {
        val newFeedback = feedback.value?.copy(orderId = orderId)
        updateFeedback(newFeedback)
    }

    fun setPhoneNumber(phoneNumber: String) {
        val newFeedback = feedback.value?.copy(mobileNumber = phoneNumber)
        updateFeedback(newFeedback)
    }

    fun submitFeedback(): LiveData<Resource<Boolean>> {
        // The value is read at call time, and setters replace it instead of changing it, so later
        // edits do not alter this submission.
        return LukaCoinRepo.createLukaCoinOrderFeedBack(getFeedback().value!!)
    }
}
