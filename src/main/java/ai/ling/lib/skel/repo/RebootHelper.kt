/*
 * Reboots, shuts down or factory-resets the device. Reboot and shutdown reach the hidden
 * IPowerManager binder registered as "power" by reflection and log any failure instead of
 * throwing. A factory reset clears the app's stored config, replaces the recovery command files
 * and then reboots into recovery.
 */
package ai.ling.lib.skel.repo

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.extension.createFileWithParents
import ai.ling.lib.skel.extension.deleteRecursive
import android.os.IBinder
import app.common.app
import prefs.Config
import java.io.File
import java.util.Locale
import org.jetbrains.anko.powerManager

object RebootHelper {

    private val lastCommandFile = File("/cache/recovery/last_command")

    private val commandFile = File("/cache/recovery/command")

    fun rebootDevice() {
        try {
            val serviceManager = Class.forName("android.os.ServiceManager")
            val getServiceMethod = serviceManager.getMethod("getService", String::class.java)
            val powerManagerStub = Class.forName("android.os.IPowerManager\$Stub")
            val asInterfaceMethod = powerManagerStub.getMethod("asInterface", IBinder::class.java)
            // If the service lookup returns null, the !! below throws, and that exception is
            // caught and logged like any other.
            val iPowerManager = asInterfaceMethod.invoke(null, getServiceMethod.invoke(null, "power"))
            iPowerManager!!::class.java.getMethod(
                "reboot",
                kotlin.Boolean::class.java, String::class.java, kotlin.Boolean::class.java
            ).invoke(iPowerManager, false, "shutdown by code", true)
        } catch (e: Throwable) {
            Logger2.error(this, e, "reboot failed")
        }

    }

    fun shutdownDevice() {
        try {
            val serviceManager = Class.forName("android.os.ServiceManager")
            val getServiceMethod = serviceManager.getMethod("getService", String::class.java)
            val powerManagerStub = Class.forName("android.os.IPowerManager\$Stub")
            val asInterfaceMethod = powerManagerStub.getMethod("asInterface", IBinder::class.java)
            val iPowerManager = asInterfaceMethod.invoke(null, getServiceMethod.invoke(null, "power"))
            iPowerManager!!::class.java.getMethod(
                "shutdown",
                kotlin.Boolean::class.java, kotlin.Boolean::class.java
            ).invoke(iPowerManager, false, true)
        } catch (e: Throwable) {
            Logger2.error(this, e, "shutdown failed")
        }

    }

    fun clearRecoveryCommands() {
        lastCommandFile.deleteRecursive()
        commandFile.deleteRecursive()
    }

    fun factoryReset() {
        Logger2.info(this, "factory reset")
        Config.clearAll()
        // Deleting before recreating leaves only the commands written below.
        clearRecoveryCommands()
        // Example: with a default locale of en_US each file holds "--wipe_data" and
        // "--locale=en_US" on two lines; writeText replaces any existing content.
        lastCommandFile.createFileWithParents().writeText("--wipe_data\n--locale=${Locale.getDefault()}")
        commandFile.createFileWithParents().writeText("--wipe_data\n--locale=${Locale.getDefault()}")
        // Unlike rebootDevice this call is not wrapped in try, so a failure here propagates to the
        // caller after the config has already been cleared.
        app.powerManager.reboot("recovery")
    }
}
