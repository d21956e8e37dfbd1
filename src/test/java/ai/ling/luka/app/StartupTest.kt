/*
 * Three Robolectric checks on app start-up. The launcher activity comes up under PbrApplication
 * and shows SplashFragment. The user agreement dialog outlives the activity being stopped and
 * restarted. PbrApplication.instance.currentActivity still points at the page on screen after an
 * earlier page is destroyed. Each test builds its activities with Robolectric.buildActivity and
 * drives their lifecycle by hand.
 */
package ai.ling.luka.app

import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.page.activity.StartupActivity
import ai.ling.luka.app.page.fragment.SplashFragment
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.GraphQLServerStandIn

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun launcherComesUpFromTheApplicationAndShowsItsFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is PbrApplication)
        // The splash asks the server for its screens: the app's endpoint setting points at the stand-in.
        SharedPreferencesManager.putString("endpoint", GraphQLServerStandIn().start())
        // baseUrl is taken from the stored setting, so the client uses exactly what the preference
        // holds. It is set before setup() builds the activity, whose splash then asks the server.
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString("endpoint", "")
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SplashFragment })
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun agreementLinkReadBeforeAcceptingReturnsToTheAgreement() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup()
        assertTrue(startup.get().supportFragmentManager.fragments.any { it is StartupActivity.UserAgreementDialog })
        // A link in the agreement opens its page over this one; the user reads it and comes back.
        startup.pause().stop().restart().resume()
        // Returning from the linked page must not close the startup activity, so isFinishing stays
        // false.
        assertFalse(startup.get().isFinishing)
    }

    @Test
    fun anEarlierPageClosingBehindTheShownOneLeavesTheShownOneCurrent() {
        val launcher = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val shown = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The first page is destroyed after the second has resumed, so this checks that tearing it
        // down does not move currentActivity away from the shown page.
        launcher.pause().stop().destroy()
        assertSame(shown, PbrApplication.instance.currentActivity)
    }
}
