package ai.ling.luka.app

import ai.ling.luka.app.page.activity.StartupActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun launcherComesUpFromTheApplicationAndShowsItsFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is PbrApplication)
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
    }
}
