/*
 * Singleton that reads app colors, strings, numbers and asset paths from a native plugin, set up
 * the first time the object is accessed. Initialization loads the native library, gets a plugin
 * handle, injects the runtime into it and runs the entry plugin's main.lua from assets. Each
 * lookup then passes an enum name, plus a feature ID for Lottie, audio, video and icon keys, to a
 * native getter. Path results are prefixed with the plugin's asset root and then opened from
 * assets, copied to internal storage or decoded into a drawable. Missing values fall back to
 * black, an empty string, 0.0 or null.
 */
package ai.ling.luka.app.ResourceManager

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.repo.BleRepository
import ai.ling.luka.app.repo.ServerStateChecker

import android.app.Application
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ResourceManager {

    /**
     * Folder name used both under assets and under the app's files directory.
     */
    private const val assetsPluginsDir: String = "plugins"
    private var pluginName: String? = null
    private var pluginDir: String? = null
    private var plugin: Long? = null
    val bufferSize: Int = 1024

    /**
     * Lazy, so it keeps the pluginName present at its first read; for the entry loaded in init it
     * is "plugins/ai_ling_luka_assets_app/".
     */
    private val activeAssetPluginRootDir: String by lazy {
        "$assetsPluginsDir/$pluginName/"
    }

    /**
     * Absolute path of the plugins folder in internal storage, where videoStr writes its copies.
     */
    private val pluginsDir: String by lazy {
        File(context.filesDir, assetsPluginsDir).absolutePath
    }

    val context: Application by lazy {
        PbrApplication.instance
    }

    var defaultSku: String = "luka"

    /**
     * The library is loaded first so the external functions below can resolve, and the runtime is
     * injected before the entry script is required.
     */
    init {
        System.loadLibrary("resource_manager")
        plugin = loadPlugin()
        plugin?.let {
            injectNativeRuntimeToPlugin(it)
            loadPluginEntry(it, "ai_ling_luka_assets_app")
        }
    }

    private external fun loadPlugin(): Long

    private external fun injectNativeRuntimeToPlugin(plugin: Long)

    private external fun requireAssetLuaFileWithBuffer(plugin: Long, relativePath: String, assetManager: AssetManager)

    private external fun color(plugin: Long, colorID: String, featureID: String?): DoubleArray?

    private external fun str(plugin: Long, strID: String, featureID: String?): String?

    private external fun number(plugin: Long, numberID: String, featureID: String?): Double?

    fun loadPluginEntry(plugin: Long, name: String) {
        // The name must be set before activeAssetPluginRootDir is first read two lines below,
        // because that lazy value captures it.
        pluginName = name
        pluginDir = "$pluginsDir/$name/"

        requireAssetLuaFile(plugin, "${activeAssetPluginRootDir}main.lua")
    }

    /**
     * Gives native code the AssetManager so it can read the Lua file at this asset-relative path
     * into a buffer.
     */
    fun requireAssetLuaFile(plugin: Long, relativePath: String) {
        context.assets.apply {
            requireAssetLuaFileWithBuffer(plugin, relativePath, this)
        }
    }

    fun color(colorID: AppColor): Int {
        return color(colorID.name, null)
    }

    private fun color(colorID: String, featureID: String?): Int {
        // The native result is HSV with saturation and value in 0–100, scaled to 0–1 here; for
        // example [200, 50, 80] becomes hue 200, s 0.5, v 0.8. A missing color becomes [0, 0, 0],
        // which is opaque black.
        return (color(plugin!!, colorID, featureID)?: doubleArrayOf(0.0, 0.0, 0.0)).let {
            Color.HSVToColor(floatArrayOf(it[0].toFloat(), (it[1] / 100).toFloat(), (it[2]/ 100).toFloat()))
        }
    }

    fun str(strID: AppString): String {
        return str(strID.name, null)
    }

    private fun str(strID: String, featureID: String?): String {
        // A null from native becomes an empty string, which the path helpers below treat as "no
        // entry".
        return str(plugin!!, strID, featureID) ?: ""
    }

    fun number(numberID: AppNumber): Double {
        return number(numberID.name, null)
    }

    private fun number(numberID: String, featureID: String?): Double {
        return number(plugin!!, numberID, featureID) ?: 0.0
    }

    fun lottieStr(strID: LottieString): String? {
        // A non-empty value is made relative to the asset root; for example "anim/x" becomes
        // "plugins/ai_ling_luka_assets_app/anim/x".
        return str(strID.name, LottieString.featureId()).let {
            if (it.isEmpty()) {
                null
            } else {
                "$activeAssetPluginRootDir$it"
            }
        }
    }

    fun audio(strID: AudioString): AssetFileDescriptor? {
        return audioStr(strID)?.let {
            // openFd throws for a missing asset and also for a compressed one; any such exception
            // yields null.
            try {
                context.assets.openFd(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun audioStr(strID: AudioString): String? {
        return str(strID.name, AudioString.featureId()).let {
            if (it.isEmpty()) {
                null
            } else {
                "$activeAssetPluginRootDir$it"
            }
        }
    }

    // Copies the video asset into the plugin directory and returns the copy's path
    fun videoStr(strID: VideoString): String? {
        // The copy keeps the same relative path under pluginDir that the source has under the
        // asset root.
        return str(strID.name, VideoString.featureId()).let {
            val source = if (it.isEmpty()) {
                // Leaves the let block with null, so nothing is opened or created for an empty
                // lookup.
                return@let null
            } else {
                "$activeAssetPluginRootDir$it"
            }
            val file = "$pluginDir$it"
            val assetManager = context.assets
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            return@let try {
                inputStream = assetManager.open(source)
                val outFile = File(file)
                if (!outFile.parentFile.exists()) {
                    outFile.parentFile.mkdirs()
                }
                if (!outFile.exists()) {
                    outFile.createNewFile()
                }
                // FileOutputStream truncates, so an earlier copy at this path is replaced rather
                // than appended to.
                outputStream = FileOutputStream(outFile)
                inputStream.copyTo(outputStream, bufferSize)
                file
            } catch (e: Exception) {
                null
            } finally {
                inputStream?.close()
                outputStream?.let { o ->
                    o.flush()
                    o.close()
                }
            }
        }
    }

    private fun iconStr(strID: IconString): String? {
        return str(strID.name, IconString.featureId()).let {
            if (it.isEmpty()) {
                null
            } else {
                "$activeAssetPluginRootDir$it"
            }
        }
    }

    fun icon(strID: IconString): Drawable? {
        return iconStr(strID)?.let {
            val res: Resources = context.resources
            val metrics = res.displayMetrics
            val opt = BitmapFactory.Options()
            // Asset images are treated as 480 dpi (160 × 3) and scaled to the screen density; for
            // example, on a 320 dpi screen a 300 px image decodes to 200 px.
            opt.inDensity = DisplayMetrics.DENSITY_MEDIUM * 3
            opt.inScreenDensity = metrics.densityDpi
            opt.inTargetDensity = metrics.densityDpi
            try {
                // use closes the asset stream even if decoding throws; only IOException is caught
                // here.
                val responseBitmap = context.assets.open(it).use { s -> BitmapFactory.decodeStream(s, null, opt) }
                BitmapDrawable(context.resources, responseBitmap)
            } catch (e: IOException) {
                null
            }
        }
    }

    @JvmStatic
    fun lukaDeviceType(): String {
        // Falls back to defaultSku when no device type is known.
        return BleRepository.deviceType() ?: defaultSku
    }

    @JvmStatic
    fun appAcceptLanguage(): String {
        return ServerStateChecker.configHolder.accountFeatures.acceptLanguage()
    }

    @JvmStatic
    fun fileExists(filePath: String): Boolean {
        // filesCount returns 0 only for a path that lists no entries but opens as a stream, which
        // is how a file is recognised.
        return filesCount(filePath) == 0
    }

    @JvmStatic
    fun dirExists(dirPath: String): Boolean {
        // Only a path with at least one listed entry counts as a directory, so an empty asset
        // directory reports false.
        return filesCount(dirPath) > 0
    }

    @JvmStatic
    private fun filesCount(path: String): Int {
        // Paths are relative to the plugin's asset root. The result is the entry count for a
        // non-empty directory, 0 for a file that opens, and -1 when the path neither lists nor
        // opens.
        val filePath = "$activeAssetPluginRootDir$path"

        val manager = context.assets

        return try {
            val files = manager.list(filePath)
            // A null listing throws here and is caught below as -1.
            val count = files!!.size
            if (count > 0) {
                count
            } else {
                // An empty listing can mean a file or a missing path, so trying to open it tells
                // the two apart.
                try {
                    val inputStream = manager.open(filePath)
                    inputStream.close()
                    0
                } catch (e: IOException) {
                    -1
                }
            }
        } catch (e: Exception) {
            -1
        }
    }
}
