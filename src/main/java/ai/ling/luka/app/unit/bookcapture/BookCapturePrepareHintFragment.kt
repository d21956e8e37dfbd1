/*
 * Shows a preparation screen before book capture: a title bar with a back arrow, three equal hint
 * panels, and a start button, all built once in init through generateView. When the view is ready,
 * a one-second interval on the main thread counts down in the button text, then enables the button
 * and disposes its own subscription. The back arrow may delete the stored record for uuid before
 * finishing the activity. The button hands off to BookCaptureNavigator.startCapture, so uuid must
 * be set by the caller before any taps.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorParser
import app.ui.theme.TextSizes
import ai.ling.luka.app.db.BookCapturePictureDao
import ai.ling.luka.app.extension.getResString
import ai.ling.luka.app.extension.textLabel
import ai.ling.luka.app.repo.entity.captureStatusCapturing
import ai.ling.luka.app.repo.entity.captureStatusNoInfo
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import java.util.concurrent.TimeUnit

class BookCapturePrepareHintFragment: BaseFragment() {

    /**
     * Ticks are numbered from 0, so ticks 0, 1 and 2 show 3S, 2S and 1S, and tick 3 enables the
     * button, about three seconds after the view is ready.
     */
    private val countDownSeconds = 3L
    /**
     * Created on first use; the zero initial delay makes the first tick come without waiting, and
     * the main-thread scheduler lets the subscriber touch readyButton directly.
     */
    private val countDownObservable by lazy {
        ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
    }

    /**
     * Assigned in the builder's also block during init, before onViewReady reads it.
     */
    private lateinit var readyButton: Button

    /**
     * Kept so the subscriber can stop itself at the final tick and onDestroyView can stop it
     * early.
     */
    private var countDownSubscription: Disposable? = null

    /**
     * Key for both the lookup and the delete done by the back arrow.
     */
    var uuid: String = ""

    init {
        generateView {
            verticalLayout {
                relativeLayout {
                    imageView {
                        imageResource = R.drawable.icon_back_white
                        setColorFilter(Color.BLACK)
                        lparams {
                            topMargin = context.dip(20)
                            leftMargin = context.dip(24)
                        }
                        onClick {
                            // Drop a capture that was started but has no pictures yet before leaving
                            val book = BookCapturePictureDao.getPicturesByUuidSync(uuid).firstOrNull()
                            book?.let {
                                // A record with any pictures, or with any other status, is kept;
                                // finish runs whether or not a record was found or deleted.
                                if ((it.captureStatus == captureStatusCapturing || it.captureStatus == captureStatusNoInfo)
                                        && it.pictures.size == 0) {
                                    val result = BookCapturePictureDao.deleteByUuidSync(uuid)
                                    Logger.log("delete $uuid: $result")
                                }
                            }
                            activity?.finish()
                        }
                    }

                    textLabel(getResString(R.string.book_capture_prepare_hint_title)) {
                        lparams {
                            centerInParent()
                        }
                        textSize = TextSizes.primary
                        textColor = ColorParser.parse("#555555")
                    }
                }.lparams {
                    width = matchParent
                    // Zero height with weight 1 makes this bar and the button area split the
                    // height left after the fixed 148dp hints row.
                    height = 0
                    weight = 1f
                }

                linearLayout {
                    lparams {
                        horizontalPadding = context.dip(30)
                    }

                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        imageView {
                            imageResource = R.drawable.bg_book_capture_prepare_light
                        }

                        textLabel(getResString(R.string.book_capture_prepare_light_hint)) {
                            lparams {
                                topMargin = context.dip(6)
                            }
                            textColor = Color.BLACK
                            textSize = TextSizes.tinyTextSize
                        }

                    }.lparams {
                        // Zero width with equal weights gives each of the three panels a third of
                        // the padded row.
                        width = 0
                        height = matchParent
                        weight = 1f
                    }

                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        imageView {
                            imageResource = R.drawable.bg_book_capture_prepare_background
                        }

                        textLabel(getResString(R.string.book_capture_prepare_background_hint)) {
                            lparams {
                                topMargin = context.dip(6)
                            }
                            textColor = Color.BLACK
                            textSize = TextSizes.tinyTextSize
                        }

                    }.lparams {
                        width = 0
                        height = matchParent
                        weight = 1f
                    }

                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        imageView {
                            imageResource = R.drawable.bg_book_capture_prepare_phone
                        }

                        textLabel(getResString(R.string.book_capture_prepare_phone_hint)) {
                            lparams {
                                topMargin = context.dip(6)
                            }
                            textColor = Color.BLACK
                            textSize = TextSizes.tinyTextSize
                        }

                    }.lparams {
                        width = 0
                        height = matchParent
                        weight = 1f
                    }

                }.lparams {
                    width = matchParent
                    height = context.dip(148)
                }

                relativeLayout {
                    // Starts with an empty time slot; the first tick replaces it with the
                    // countdown text.
                    val buttonText = buildButtonText()

                    button {
                        lparams {
                            // Sized from screen height, not width: a 1920 px tall screen gives
                            // width 1286 and height 282, since 1286 × 0.22 = 282.9 truncates.
                            width = (resources.displayMetrics.heightPixels * 0.67f).toInt()
                            height = (width * 0.22f).toInt()
                            centerInParent()
                        }
                        backgroundDrawable = ResourceManager.ResourceDrawables.Backgrounds.buttonBackground()
                        // Stays disabled until the countdown reaches countDownSeconds in
                        // onViewReady.
                        isEnabled = false
                        textColor = Color.WHITE
                        textSize = TextSizes.primary

                        onClick {
                            (activity as? BookCaptureActivity)?.let {
                                BookCaptureNavigator.startCapture(it)
                            }
                        }

                        text = buttonText
                    }.also {
                        readyButton = it
                    }
                }.lparams {
                    width = matchParent
                    height = 0
                    weight = 1f
                }

            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // Counts down on the button and enables it once the countdown is over
        countDownSubscription = countDownObservable.subscribe { timer ->
            if (timer == countDownSeconds) {
                readyButton.text = buildButtonText()
                readyButton.isEnabled = true
                // Disposing here stops further ticks, so the text is not overwritten after the
                // button is enabled.
                countDownSubscription?.dispose()
            } else {
                // The remaining seconds are countDownSeconds minus the tick, for example 3 − 1 = 2
                // gives (2S).
                readyButton.text = buildButtonText("(${countDownSeconds - timer}S)")
            }
        }
    }

    /**
     * Fills the template's format slot with time; with the default empty string the label shows no
     * countdown.
     */
    private fun buildButtonText(time: String = ""): String {
        val buttonTextTemplate = getResString(R.string.book_capture_prepare_hint_button_text)
        return String.format(buttonTextTemplate, time)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops pending ticks from writing to readyButton after its view is gone, when the
        // countdown has not finished yet.
        countDownSubscription?.dispose()
    }
}
