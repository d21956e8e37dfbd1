/*
 * Base dialog whose content is assembled from builder lambdas. Subclasses register builders
 * through generateView or its aliases, onCreateView runs them in order inside one FrameLayout, and
 * onViewCreated then calls initView and onViewCreated. A private showing flag is set by showDialog
 * and cleared by onDismiss or dismissDialog, and it stops a second show while one is pending; the
 * show and dismiss callbacks fire around these. Full-screen sizing and configureWindow are applied
 * to the window in onStart.
 */
package ai.ling.luka.app.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout

/**
 * 对话框基类，视图由 [generateView] 交给基类构建
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * The builders are kept after the view is built, so each onCreateView, for example after
     * recreation, runs the same builders again; a builder added after onCreateView appears only
     * when the view is next created.
     */
    private val uiBuilders = mutableListOf<ViewManager.() -> Unit>()
    private var showing = false
    private var fullScreen = false
    private var showCallback: () -> Unit = {}
    private var dismissCallback: () -> Unit = {}

    fun generateView(builder: ViewManager.() -> Unit) {
        uiBuilders.add(builder)
    }

    fun contentGenerator(builder: ViewManager.() -> Unit) = generateView(builder)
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
        initView()
        onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // This is read in onStart, so setFullScreen must be called before the dialog starts to
        // affect this showing; configureWindow runs afterwards and can override the size.
        if (fullScreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        configureWindow()
    }

    /**
     * 对话框铺满屏幕
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
        dismissCallback()
    }

    fun setShowCallback(block: () -> Unit) {
        showCallback = block
    }

    fun setDismissCallback(block: () -> Unit) {
        dismissCallback = block
    }

    open fun initView() {}

    open fun onViewCreated() {}

    /**
     * 对话框窗口显示时调整窗口属性
     */
    open fun configureWindow() {}

    fun isShowing() = showing

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun showFragment(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    /**
     * 显示对话框；已在显示或页面已保存状态时不再显示
     */
    open fun showDialog(manager: FragmentManager?) {
        // The flag is set before show commits, so a second call before onDismiss is ignored.
        // Showing after state is saved would make the commit throw, so nothing is shown then and
        // showCallback is skipped as well.
        if (manager != null && !manager.isStateSaved && !isShowing()) {
            setShowing(true)
            show(manager, javaClass.simpleName)
            showCallback()
        }
    }

    fun show(manager: FragmentManager?) = showDialog(manager)

    fun showSafely(manager: FragmentManager?) = showDialog(manager)

    /**
     * 关闭对话框，未显示时不做任何事
     */
    open fun dismissDialog() {
        // dismissAllowingStateLoss lets dismissal go ahead after state is saved. Any throw is
        // printed and swallowed, and finally clears the flag in every case, so a later showDialog
        // is not blocked.
        try {
            if (isAdded || isShowing()) {
                dismissAllowingStateLoss()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            setShowing(false)
        }
    }

    fun dismissSafely() = dismissDialog()
}
