/*
 * Runs the launch screen. start subscribes the presenter and asks SplashScreenRepo for splash
 * info, so a fresh list can be stored for later launches. It then either shows a stored image
 * splash with skip and ad handlers or plays the boot video with a timed fallback. Every exit path
 * calls goMain. goMain opens MainActivity with a URL and finishes the host activity, but only
 * once, guarded by navigated. The URL given through setSplashUrl is the target whenever no ad link
 * applies.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getImageFile
import ai.ling.luka.app.model.entity.ui.SplashScreenEntity
import ai.ling.luka.app.model.entity.ui.splashCheckClick
import ai.ling.luka.app.model.entity.ui.splashCheckVisit
import ai.ling.luka.app.model.entity.ui.splashPopupTypeOnce
import ai.ling.luka.app.model.entity.ui.splashResTypeImage
import ai.ling.luka.app.model.repo.SplashScreenRepo
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.layout.SplashPageLayout
import ai.ling.luka.app.presenter.SplashScreenPresenter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.startActivity

/**
 * 开机页：有已下载、在有效期内的闪屏就显示它（可跳过、倒计时结束或点击广告后离开），
 * 否则播放开机视频；随后打开首页（带上启动链接或广告链接）并结束启动页。
 * 同时拉取最新的闪屏列表，下载后供下次启动使用。
 */
class SplashFragment : BaseFragment() {

    private val layout = SplashPageLayout()
    private val presenter = SplashScreenPresenter()
    /**
     * Read when goMain runs, so it only has to be set before navigation happens.
     */
    private var splashUrl = ""
    /**
     * Set on the first navigation. The video end, the timer, skip and ad click can all fire, but
     * only one opens MainActivity.
     */
    private var navigated = false

    fun setSplashUrl(url: String) {
        splashUrl = url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layout.createView(requireContext())
    }

    override fun start() {
        super.start()
        presenter.subscribe()
        SplashScreenRepo.getSplashInfo()

        val entity = pickShowableSplash()
        if (entity == null) {
            // With no showable splash, the boot video plays and its completion navigates.
            layout.setOnVideoCompletedListener { goMain(splashUrl) }
            layout.playVideo()
            // 开机视频不能播放时也不停留在开机页
            view?.postDelayed({ goMain(splashUrl) }, DEFAULT_DURATION_MS)
            return
        }
        layout.setSplashEntity(entity)
        layout.setOnSkipListener {
            // Skipping records a visit for this splash before leaving.
            presenter.handleSplashClick(entity, splashCheckVisit)
            goMain(splashUrl)
        }
        layout.setOnAdClickListener {
            presenter.handleSplashClick(it, splashCheckClick)
            // Uses the clicked entity's link unless it is blank, in which case splashUrl is used.
            goMain(it.linkUrl.ifBlank { splashUrl })
        }
        // The bitmap is decoded from the stored file named by localSaveName; skipSeconds is passed
        // along with it.
        layout.showSplash(BitmapFactory.decodeFile(getImageFile(entity.localSaveName).absolutePath), entity.skipSeconds)
        if (!entity.hasSkipButton) {
            layout.hideSkipButton()
        }
        if (entity.hasAdvertisementFlag) {
            layout.showAdTag()
        }
    }

    /**
     * 只显示已下载完成的图片闪屏；只弹一次的闪屏显示过后不再显示
     */
    private fun pickShowableSplash(): SplashScreenEntity? {
        // With no picked splash, null sends start down the video path.
        val entity = presenter.pickSplashScreen() ?: return null
        val now = System.currentTimeMillis()
        return entity.takeIf {
            // Both ends of the valid period are included. For example, a downloaded image splash
            // with now between start and end passes. It fails only if it is a once-only popup that
            // has already been visited.
            it.type == splashResTypeImage && it.isDone() && now in it.validPeriodStart..it.validPeriodEnd &&
                !(it.popupType == splashPopupTypeOnce && it.isVisit)
        }
    }

    private fun goMain(url: String) {
        // A null activity means the fragment is detached, so navigation is skipped and navigated
        // stays false.
        if (navigated || activity == null) {
            return
        }
        navigated = true
        startActivity<MainActivity>("key_splash_url" to url)
        // The fade transition applies to the switch from this activity to MainActivity.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity?.finish()
    }

    override fun onPause() {
        super.onPause()
        layout.pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layout.releaseVideo()
        // Releases the video and the presenter's event-bus registration when the view goes away.
        presenter.unregisterEventBus()
    }

    companion object {
        private const val DEFAULT_DURATION_MS = 3000L
    }
}
