/*
 * Builds a modal hint for book capture: a title, a secondary line, two camera icons and a ready
 * button that counts down before it can be used. The layout is created once in the init block and
 * stores the button in readyButton. When the dialog starts, a one-second timer rewrites the button
 * text each tick, then switches it to its final label and stops itself. Destroying the view
 * disposes the timer so ticks no longer reach the button.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.widget.ShadowButtonView
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.ui.theme.ThemeColors as ColorParser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class BookCaptureHintDialog: BaseDialog() {

    /**
     * Assigned while the layout is built in init, so start must not run before init has completed.
     */
    private lateinit var readyButton: ShadowButtonView

    /**
     * 准备按钮可点击前的倒计时秒数
     */
    private val countDownSeconds = 3L

    /**
     * The source is cold, so each subscribe starts a fresh timer that emits 0, 1, 2, … on the main
     * thread. The first value arrives without delay.
     */
    private val countDownObservable by lazy {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
    }

    /**
     * Holds the running timer so it can be stopped after the last tick or when the view is
     * destroyed.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * Fills the remaining-seconds resource string with the given count, e.g. 3 is placed into that
     * template.
     */
    private fun formatCountDown (con: Int): String {
        var formattedString: String =
            java.lang.String.format(
                getAppString(R.string.book_capture_hint_ready_remain_seconds),
                con
            )
        return formattedString
    }

    init {
        generateView {
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT,
                    WRAP_CONTENT).also {
                    // Overrides the WRAP_CONTENT width with a fixed 401 dp.
                    it.width = dip(401)
                }
                topPadding = dip(40)
                setPadding(dip(20), paddingTop,
                    dip(20), paddingBottom)
                backgroundResource = R.drawable.background_with_radius
                addText(getAppString(R.string.dialog_book_capture_hint)) {
                    textSize = 18f
                    setTextColor(Color.BLACK)
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                addText(getAppString(R.string.dialog_book_capture_hint_ftamily)) {
                    textSize = 14f
                    setTextColor(ColorParser.parse("#333333"))
                    if (Locale.getDefault().language == "") {
                        show()
                    } else {
                        hide()
                    }
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(10)
                }
                // The two icons share the row equally: each has width 0 and weight 1. Only the
                // failure icon starts visible.
                linearLayout {
                    lparams(WRAP_CONTENT, WRAP_CONTENT) {
                        width = MATCH_PARENT
                    }
                    imageView {
                        setImageResource(R.drawable.icon_camera_failure)
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                        width = 0
                        weight = 1f
                    }
                    imageView {
                        setImageResource(R.drawable.icon_camera_success)
                        hide()
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                        width = 0
                        weight = 1f
                    }
                }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                    topMargin = dip(25)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                // Clicking the button dismisses the dialog.
                readyButton = ShadowButtonView(context).apply {
                    setOnClickView {
                        dismiss()
                    }
                }.also {
                    addView(it, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                        it.gravity = Gravity.CENTER_HORIZONTAL
                    })
                }
            }
        }
    }


    /**
     * With countDownSeconds = 3, ticks 0, 1 and 2 show 3, 2 and 1 remaining. Tick 3 shows the
     * ready label, which is about three seconds after start.
     */
    override fun start() {
        super.start()

        countDownDisposable = countDownObservable.subscribe {
            // Once this branch has set the ready label and called setOnclicked(true), the
            // subscription disposes itself, so no later tick overwrites the text.
            if (it == countDownSeconds) {
                readyButton.text = getAppString(R.string.book_capture_hint_ready)
                readyButton.setOnclicked(true)
                countDownDisposable?.dispose()
            } else {
                // Tick values run from 0 up to 2, so this stays between 3 and 1 and the toInt
                // conversion cannot overflow.
                val leftSeconds = countDownSeconds - it

                readyButton.text = formatCountDown(leftSeconds.toInt())
            }
        }
    }

    /**
     * Disposing here stops a timer that is still counting, so no tick updates readyButton after
     * its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownDisposable?.dispose();
    }

}
