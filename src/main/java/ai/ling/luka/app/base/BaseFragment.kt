/*
 * Base page fragment that builds its view from builder lambdas, run in order inside a FrameLayout
 * in onCreateView, and then calls a fixed chain of empty, overridable hooks. The setup hooks run
 * once per view in onViewCreated. The first-visible hooks run in the first onResume after each
 * view creation, guarded by firstShown. Loading calls go to the host activity only when it is a
 * BaseActivity, and the Lottie helpers loop an asset animation until it is stopped.
 */
package ai.ling.luka.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout

/**
 * 页面 Fragment 基类
 * 子类在 init 中通过 [generateView] 交给基类构建视图，基类在视图创建后依次回调各个加载钩子
 */
open class BaseFragment : Fragment() {

    /**
     * Builders stay registered for the fragment's lifetime, so a view recreated from the back
     * stack is built again from the same list.
     */
    private val uiBuilders = mutableListOf<ViewManager.() -> Unit>()
    private var firstShown = false

    /**
     * 添加视图构建器，按添加顺序在 onCreateView 时执行
     */
    fun generateView(builder: ViewManager.() -> Unit) {
        uiBuilders.add(builder)
    }

    fun contentGenerator(builder: ViewManager.() -> Unit) = generateView(builder)
    fun content(builder: ViewManager.() -> Unit) = generateView(builder)
    fun addContent(builder: ViewManager.() -> Unit) = generateView(builder)
    fun setContentView(builder: ViewManager.() -> Unit) = generateView(builder)
    fun setViewBuilder(builder: ViewManager.() -> Unit) = generateView(builder)
    fun createUi(builder: ViewManager.(ViewManager) -> Unit) = generateView { builder(this) }
    fun setContent(builder: ViewManager.(ViewManager) -> Unit) = generateView { builder(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AnkoContext.create(requireContext(), this).apply {
            frameLayout {
                uiBuilders.forEach { it() }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is reset for every new view, so after the view is destroyed and recreated the
        // first-visible hooks in onResume run again; for example, returning from the back stack
        // runs onFirstShow a second time.
        firstShown = false
        // 视图就绪后的各个钩子，子类按需覆写其一
        onLoadArguments()
        // The hooks run strictly in this order within onViewCreated, so a later hook such as
        // loadData can rely on views set up by initView. Each is empty here, so a subclass
        // overrides only the names it uses.
        initView()
        initViews()
        initLayout()
        initPage()
        onInitPage()
        onViewInitialized()
        setupRefreshListeners()
        applyLayoutState()
        start()
        onViewReady()
        onFragmentReady()
        observeData()
        observeViewModel()
        onPrepareData()
        initData()
        onInitData()
        loadData()
        onLoadData()
        loadAssessments()
        initPairing()
    }

    override fun onResume() {
        super.onResume()
        // 首次可见时的钩子
        if (!firstShown) {
            firstShown = true
            onFirstShow()
            onFirstVisible()
            onFirstLoad()
            onLazyLoad()
            onLazyInit()
            onPageStart()
            onFragmentShow()
            onFragmentShown()
            subscribePresenter()
        }
    }

    open fun onLoadArguments() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initLayout() {}
    open fun start() {}
    open fun onViewReady() {}
    open fun onFragmentReady() {}
    open fun initData() {}
    open fun onInitData() {}
    open fun loadData() {}
    open fun onLoadData() {}
    open fun onFirstShow() {}
    open fun onFirstLoad() {}
    open fun onLazyLoad() {}
    open fun onPageStart() {}
    open fun onFragmentShow() {}
    open fun initPage() {}
    open fun onInitPage() {}
    open fun onViewInitialized() {}
    open fun setupRefreshListeners() {}
    open fun applyLayoutState() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun onPrepareData() {}
    open fun loadAssessments() {}
    open fun initPairing() {}
    open fun onFirstVisible() {}
    open fun onLazyInit() {}
    open fun onFragmentShown() {}
    open fun subscribePresenter() {}

    /**
     * 默认交给宿主页面显示加载中
     */
    open fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    /**
     * If the host is not a BaseActivity, both showLoading and hideLoading do nothing.
     */
    open fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    /**
     * These aliases go through showLoading and hideLoading, so a subclass override of those also
     * changes them.
     */
    open fun showLoadingView() = showLoading()

    open fun hideLoadingView() = hideLoading()

    // The host's loading itself: a page may override showLoading/hideLoading as view callbacks that call these.
    fun dismissLoading() { (activity as? BaseActivity)?.hideLoading() }
    fun showLoadingDialog() { (activity as? BaseActivity)?.showLoading() }
    fun dismissLoadingDialog() = dismissLoading()

    /**
     * 循环播放 assets 中的 lottie 加载动画
     */
    fun playLottieAnimation(view: LottieAnimationView, assetName: String) {
        // The animation repeats without end and the view is made visible; stopLottieAnimation
        // cancels it and sets the view to GONE so it takes no space.
        view.setAnimation(assetName)
        view.repeatCount = LottieDrawable.INFINITE
        view.visibility = View.VISIBLE
        view.playAnimation()
    }

    fun playLottie(view: LottieAnimationView, assetName: String) = playLottieAnimation(view, assetName)

    fun stopLottieAnimation(view: LottieAnimationView) {
        view.cancelAnimation()
        view.visibility = View.GONE
    }
}
