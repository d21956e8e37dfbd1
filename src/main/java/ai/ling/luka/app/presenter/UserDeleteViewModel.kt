/*
 * Drives a two-stage confirmation for deleting an account, with a countdown at each stage, and
 * deletes the account through AccountRepo. startFirstCountdown runs a 6-second timer that posts
 * the prompt, the button state and the remaining-seconds text. Once that timer reaches zero,
 * onConfirmClicked starts the matching second timer, and after that one finishes a further click
 * posts confirmEvent. Only one CountDownTimer is held at a time: starting a stage cancels the
 * previous timer, and onCleared cancels whatever is running. deleteUser is not called by the click
 * flow itself and posts the repository's Boolean result.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UserDeleteViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Holds the current stage's timer so the next stage or onCleared can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    private val buttonEnabled = SingleLiveEvent<Boolean>()
    private val countdownText = SingleLiveEvent<String>()
    private val firstPromptText = SingleLiveEvent<String>()
    private val secondPromptText = SingleLiveEvent<String>()
    private val deleteResult = SingleLiveEvent<Boolean>()

    private val confirmEvent = SingleLiveEvent<Boolean>()

    /**
     * Set only by the timers when they reach zero, and never reset; onConfirmClicked reads both
     * flags to decide what a click does.
     */
    private var firstCountdownDone = false
    private var secondCountdownDone = false

    fun startFirstCountdown() {
        firstPromptText.postValue(getAppString(R.string.user_delete_first_prompt))
        // The button state is set to true when the stage starts and back to false when its
        // countdown reaches zero.
        buttonEnabled.postValue(true)
        // 6000 ms total with a tick every 1000 ms. The last sub-second tick may not arrive, so
        // onFinish also marks the stage done.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(6 * 1000L, 1000) {
            override fun onFinish() = onTick(0)

            override fun onTick(millisUntilFinished: Long) {
                // This text is kept only when remainSeconds is 0; otherwise it is replaced by the
                // formatted count.
                var countdownString = getAppString(R.string.user_delete_countdown)
                // Integer division drops the fraction: 5400 ms left gives 5 and 800 ms gives 0, so
                // the zero branch runs on the last short tick or on onFinish.
                val remainSeconds = (millisUntilFinished / 1000).toInt()
                if (0 != remainSeconds) {
                    countdownString = String.format(
                        getAppString(R.string.parent_zone_log_out_count_down),
                        remainSeconds
                    )
                } else {
                    // A tick with under one second left, or onFinish, marks this stage done and
                    // turns the button state off.
                    firstCountdownDone = true
                    buttonEnabled.postValue(false)
                }
                countdownText.postValue(countdownString)
            }

        }
        countDownTimer?.start()
    }

    fun startSecondCountdown() {
        secondPromptText.postValue(getAppString(R.string.user_delete_second_prompt))
        buttonEnabled.postValue(true)
        countDownTimer?.cancel()
        // Same 6000 ms timer with 1000 ms ticks as the first stage; it differs only in its
        // finished text and in the flag it sets.
        countDownTimer = object : CountDownTimer(6 * 1000L, 1000) {
            override fun onFinish() = onTick(0)

            override fun onTick(millisUntilFinished: Long) {
                val remainSeconds = (millisUntilFinished / 1000).toInt()
                var countdownString = getAppString(R.string.user_delete_countdown_finished)
                if (0 != remainSeconds) {
                    countdownString =
                        String.format(
                            getAppString(R.string.parent_zone_log_out_count_down),
                            remainSeconds
                        )
                } else {
                    secondCountdownDone = true
                    buttonEnabled.postValue(false)
                }
                countdownText.postValue(countdownString)
            }

        }
        countDownTimer?.start()
    }

    /**
     * A click before the first countdown finishes does nothing. After that, a click while stage
     * two is unfinished starts or restarts the second countdown, and once stage two is done each
     * click posts confirmEvent.
     */
    fun onConfirmClicked() {
        if (firstCountdownDone && !secondCountdownDone) {
            startSecondCountdown()
        } else if (firstCountdownDone && secondCountdownDone) {
            confirmEvent.postValue(true)
        }
    }

    fun deleteUser() {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared before it
        // completes.
        viewModelScope.launch {
            val deleteUserResult = AccountRepo.deleteUser()
            deleteResult.postValue(deleteUserResult)
        }
    }

    fun getButtonEnabledEvent(): LiveData<Boolean> {
        return buttonEnabled
    }

    fun getCountdownTextEvent(): LiveData<String> {
        return countdownText
    }

    fun getFirstPromptEvent(): LiveData<String> {
        return firstPromptText
    }

    fun getSecondPromptEvent(): LiveData<String> {
        return secondPromptText
    }

    fun getDeleteResultEvent(): LiveData<Boolean> {
        return deleteResult
    }

    fun getConfirmEvent(): LiveData<Boolean> {
        return confirmEvent
    }

    override fun onCleared() {
        // Stops pending ticks so that no text, button or flag updates are posted after the view
        // model is cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }
}
