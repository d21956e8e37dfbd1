/*
 * Default no-op presenter lifecycle, plus registration of the presenter itself on the default
 * EventBus.
 */
package ai.ling.luka.app.base

import org.greenrobot.eventbus.EventBus

/**
 * Presenter 基类：订阅/取消订阅，以及 EventBus 注册
 * 注册与注销各有两个名称（registerEventBus/onViewAttached，unregisterEventBus/onViewDetached），
 * 子类覆写其一并调用另一个，所以两者各自完成注册或注销。
 * 这里不声明 onCreate/onDestroy：需要的 Presenter 自己声明 onDestroy，调用方按其具体类型调用
 */
interface BasePresenter {
    fun subscribe() {}

    fun unsubscribe() {}

    fun registerEventBus() = register(this)

    fun unregisterEventBus() = unregister(this)

    fun onViewAttached() = register(this)

    fun onViewDetached() = unregister(this)

    fun detachView() = unregisterEventBus()

    fun detach() = detachView()

    private fun register(subscriber: Any) {
        // Because of this check, repeated attach calls register only once. EventBus rejects a
        // subscriber that has no @Subscribe methods, so only presenters that declare such methods
        // should call these.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    private fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
