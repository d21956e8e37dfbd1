/*
 * Plays a full-screen splash video with a logo and a skip button, then decides where the app goes
 * next. On a normal launch, refreshOnShow plays the event or launch video and, if a token is
 * stored, asks the presenter to refresh user data. The presenter answers through onRefreshSuccess
 * or onRefreshFailure. navigateNext and those callbacks share the refresh flags and dataPending,
 * so whichever of them runs last performs the exit. When fromOtherActivity is set, the GUID video
 * plays instead, pauses and resumes with the host, and the activity simply finishes at the end.
 */
package ai.ling.luka.app.unit.main

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.ResourceManager.VideoString
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.appTextView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.unit.login.StartActivity
import ai.ling.luka.app.utils.TimeUtils
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.repo.HistoryRepository
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class SplashFragment: BaseFragment(),SplashContract.SplashView {

    enum class SHOW_CONTENT { IMAGE, VIDEO }

    private lateinit var btnSkip: TextView

    private lateinit var videoView: FixedTextureVideoView
    private lateinit var backgroundImageView: ImageView
    private lateinit var logoImageView: ImageView

    private lateinit var splashPresenter: SplashContract.SplashPresenter
    /**
     * Passed to TimeUtils.isEventPeriod to choose between the EVENT and LAUNCH videos.
     */
    private val eventStartTime = "2018-07-04 18:00:00" //活动时间

    /**
     * Set by both refresh callbacks. navigateNext reads it to decide whether it can finish now or
     * must wait.
     */
    private var refreshDone = false // 登陆刷新是否完成
    private var refreshSucceeded = false // 登陆刷新是否成功
    /**
     * Once refreshDone is true, exactly one of refreshSucceeded and refreshFailed is true, because
     * each callback sets its own flag and clears the other.
     */
    private var refreshFailed = false // 登陆刷新是否失败
    /**
     * Set only when a logged-in user leaves before the refresh answers. The later callback then
     * does the account step and finishes.
     */
    private var dataPending = false // 是否在等待刷新结果后跳转
    /**
     * The skip button and video completion can both call navigateNext. Only the first call gets
     * past the guard.
     */
    private var hasNavigated = false // 避免导航重复触发
    private var videoPaused = false //是否暂停了视频
    var fromOtherActivity = false //是否由别的界面跳转过来

    override fun setPresenter(presenter: SplashContract.SplashPresenter) {
        splashPresenter = presenter
    }

    init {
        generateView {
            relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                videoView = customView<FixedTextureVideoView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    hide()
                    // Width and height are zero until layout, so the sizing is deferred until
                    // after the view has been measured.
                    post { //按视图当前的宽高设置视频尺寸
                        setFixedSize(videoView.width, videoView.height)
                        invalidate()
                    }
                    // Playback after the GUID video has ended ends the host activity if it came
                    // from elsewhere. On a first normal launch the splash is not yet marked shown,
                    // so the GUID video plays next. playSplashVideo marks it shown, so the next
                    // completion navigates.
                    setOnCompletionListener { //视频播放完毕的回调
                        logoImageView.hide()
                        if (fromOtherActivity) {
                            requireActivity().finish()
                        } else if (!wasSplashShown()) {
                            playSplashVideo()
                        } else {
                            navigateNext()
                        }
                    }
                }
                backgroundImageView = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    hide()
                }
                logoImageView = imageView {
                    lparams {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        topMargin = context.dip(84)
                    }
                    imageResource = R.drawable.launch_logo
                    if (fromOtherActivity) {
                        hide()
                    }
                }
                // Stays hidden until playSplashVideo shows it, so the launch or event video cannot
                // be skipped.
                btnSkip = appTextView(requireActivity().localizedString(R.string.splash_button_skip)) {
                    lparams {
                        width = context.dip(60)
                        height = context.dip(20)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        rightMargin = context.dip(16)
                        topMargin = context.dip(50)
                    }
                    textSize = TextSizes.mediumTextSize
                    textColor = ColorConstants.ColorParser.withAlpha(ResourceManager.color(AppColor.SIMILAR_WHITE), 0.9f)
                    backgroundResource = R.drawable.bg_grey_a04
                    onClick {
                        // Stops playback first, because navigateNext will only finish the activity
                        // in this mode.
                        if (fromOtherActivity) {
                            videoView.stop()
                        }
                        navigateNext()
                    }
                }.apply { hide() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // videoPaused is only set by onPause, so the first resume does not start the video early.
        if (fromOtherActivity && videoPaused) {
            videoView.start()
            videoPaused = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (fromOtherActivity) {
            videoView.pause()
            videoPaused = true
        }
    }

    /**
     * Entry point for playback. Only the normal-launch branch starts the user-data refresh, and
     * only when a token exists.
     */
    override fun refreshOnShow() {
        if (fromOtherActivity) {
            playSplashVideo()
        } else {
            videoView.show()
            playEventOrLaunchVideo()
            if (isLoggedIn()) {
                Logger.log("刷新用户数据")
                splashPresenter.refreshUserData()
            }
        }
    }

    private fun wasSplashShown(): Boolean = AppRepository.ChildRepository.isSplashShown()

    private fun playSplashVideo() {
        videoView.show()
        // Same deferred sizing as at setup, repeated because the view was hidden until now.
        videoView.post {
            videoView.setFixedSize(videoView.width, videoView.height)
            videoView.invalidate()
        }
        // If no path is available, nothing plays and no completion fires. The splash is still
        // marked shown and skip is shown, so skip becomes the only way on.
        ResourceManager.videoStr(VideoString.GUID)?.let {
            videoView.setVideoPath(it)
            videoView.start()
        }
        AppRepository.ChildRepository.markSplashShown()
        btnSkip.show()
    }

    private fun playEventOrLaunchVideo() {
        if (TimeUtils.isEventPeriod(eventStartTime)) {
            ResourceManager.videoStr(VideoString.EVENT)?.let {
                videoView.setVideoPath(it)
                videoView.start()
            }
        } else {
            ResourceManager.videoStr(VideoString.LAUNCH)?.let {
                videoView.setVideoPath(it)
                videoView.start()
            }
        }
    }

    /**
     * Example: a logged-in user taps skip before the refresh returns. refreshDone is false, so
     * only dataPending is set, and a later onRefreshFailure logs out and finishes. If the refresh
     * had already succeeded, AccountManager.refresh runs and the activity finishes at once. A user
     * without a token gets StartActivity and then the finish.
     */
    private fun navigateNext() {
        if (hasNavigated) return
        hasNavigated = true
        if (fromOtherActivity) {
            requireActivity().finish()
            return
        }
        if (isLoggedIn()) {
            if (refreshDone) {
                if (refreshSucceeded) {
                    AccountManager.refresh()
                } else if (refreshFailed) {
                    AccountManager.logout()
                }
                finishWithFade()
            } else {
                dataPending = true // 刷新尚未完成，由刷新回调完成跳转
            }
        } else {
            requireActivity().startActivity<StartActivity>()
            finishWithFade()
        }
    }

    private fun isLoggedIn(): Boolean {
        // A missing, empty or blank "token" entry counts as logged out.
        val token = HistoryRepository.instance()["token"]
        return !token.isNullOrBlank()
    }

    // 刷新用户数据成功时调用
    override fun onRefreshSuccess() {
        // Always records the outcome. It finishes here only if navigateNext already ran and chose
        // to wait.
        Logger.log("刷新用户数据成功")
        refreshDone = true
        refreshSucceeded = true
        refreshFailed = false
        if (dataPending) {
            AccountManager.refresh()
            finishWithFade()
        }
    }

    // 刷新用户数据失败时调用
    override fun onRefreshFailure() {
        // Mirror of the success path, except that a failed refresh logs the account out before
        // leaving.
        Logger.log("刷新用户数据失败")
        refreshDone = true
        refreshFailed = true
        refreshSucceeded = false
        if (dataPending) {
            AccountManager.logout()
            finishWithFade()
        }
    }

    private fun finishWithFade() {
        // With safe calls, a detached fragment whose activity is null skips both steps without
        // error.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity?.finish()
    }
}
