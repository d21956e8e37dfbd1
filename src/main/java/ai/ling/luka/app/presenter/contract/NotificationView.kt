/*
 * Screen callbacks to load, refresh, show and clear a Notification list.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.Notification

interface NotificationView {

    fun showLoading()

    fun onRefreshed()

    fun showNotifications(notifications: List<Notification>)

    fun clearNotifications()
}
