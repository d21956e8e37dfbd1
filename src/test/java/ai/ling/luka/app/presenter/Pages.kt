package ai.ling.luka.app.presenter

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A page as the app opens it (with the extras its callers pass), the phone online as a user's phone is. */
internal fun <T : Activity> openPage(page: Class<T>, vararg extras: Pair<String, String>): T {
    val app = RuntimeEnvironment.getApplication()
    val manager = app.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
    val intent = Intent(app, page).apply { extras.forEach { putExtra(it.first, it.second) } }
    return Robolectric.buildActivity(page, intent).setup().get()
}

internal fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts the page shows. */
internal fun Activity.texts(): List<String> =
    views(window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

/** Taps the text as a user does: the first view holding it that takes taps. */
internal fun Activity.tap(text: String) {
    var view: View? = views(window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}
