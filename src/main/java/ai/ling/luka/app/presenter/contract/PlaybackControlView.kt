package ai.ling.luka.app.presenter.contract

/**
 * A plain callback set that does not extend BaseView, so no presenter is tied to it.
 */
interface PlaybackControlView {

    fun onPlay()

    fun toPhoneNumberLogin()

    fun onNext()

    fun onPrevious()

    fun selectVipTab()

    fun onMute()

    fun onRepeat()
}
