package ai.ling.luka.app.presenter

import android.app.Activity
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

/** What the job tests do on a page as a user: the phone online (pages show a network error otherwise), texts seen and tapped. */
fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
}

/** A page as the app opens it (with the extras its callers pass), the phone online as a user's phone is. */
internal fun <T : Activity> openPage(page: Class<T>, vararg extras: Pair<String, String>): T {
    goOnline()
    val intent = Intent(RuntimeEnvironment.getApplication(), page).apply { extras.forEach { putExtra(it.first, it.second) } }
    return Robolectric.buildActivity(page, intent).setup().get()
}

internal fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun View.shows(text: String) = views(this).any { it is TextView && it.isShown && it.text.toString() == text }

/** The texts the page shows. */
internal fun Activity.texts(): List<String> =
    views(window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

/** Taps the first shown view holding [text] that takes taps (itself or a parent). */
fun View.tap(text: String) {
    var view: View? = views(this).first { it is TextView && it.isShown && it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}

internal fun Activity.tap(text: String) = window.decorView.tap(text)
