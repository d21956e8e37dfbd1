/*
 * Shows a hint page whose confirm button unlocks only after a three-second countdown and a ticked
 * checkbox. A main-thread interval drives the countdown text. The checkbox listener and the last
 * tick both go through applyButtonState, which sets the ready text and the enabled state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.layout.UserGenerateDalteNixCoverHintLayout
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.matchParent

class UserGenerateDalteNixCoverHintFragment:BaseFragment() {

    lateinit var layout: UserGenerateDalteNixCoverHintLayout

    init {
        generateView {
            context?.let {
                layout = UserGenerateDalteNixCoverHintLayout()
                addView(layout.createView(it),ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * Gates the button: the checkbox alone cannot enable it until the last tick sets this to true.
     */
    private var countDownFinished = false
    private var countDownDisposable:Disposable? = null
    private val countDownSeconds = 3L
    /**
     * Emits 0, 1, 2, ... once a second starting at once, on the main thread, so the subscriber can
     * touch the views.
     */
    private val countDownObservable:ObservableInterval by lazy {
        ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
    }

    private fun applyButtonState(isEnabled:Boolean = true) {
        if(countDownFinished) {
            layout.confirmButton().setText(getAppString(R.string.ai_ling_luka_user_generate_picture_book_cover_hint_text_ready))
        }
        layout.confirmButton().setOnclicked(isEnabled)
    }

    override fun start() {
        super.start()
        countDownDisposable = countDownObservable.subscribe {
            // Ticks 0, 1 and 2 show 3, 2 and 1 seconds left; tick 3 ends the countdown and
            // disposes the subscription.
            if (it == null || it != countDownSeconds) {
                countDownFinished = false
                layout.confirmButton().setText(java.lang.String.format(getAppString(R.string.ai_ling_luka_user_generate_picture_book_cover_hint_text_ready_down_time),countDownSeconds.minus(it)))
            }else{
                countDownFinished = true
                // The button is disabled first, then enabled only if the box was already checked.
                applyButtonState(isEnabled = false)
                if(layout.confirmCheckBox().isChecked) {
                    applyButtonState()
                }
                countDownDisposable?.dispose()
            }
        }

        layout.confirmCheckBox().setOnCheckedChangeListener { _, isChecked ->
            if(countDownFinished && isChecked) {
                applyButtonState()
            }else{
                applyButtonState(isEnabled = false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise write to a destroyed view.
        countDownDisposable?.dispose()
    }

}
