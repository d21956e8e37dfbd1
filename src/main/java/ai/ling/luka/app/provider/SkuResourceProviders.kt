/*
 * Picks the device-specific resource provider and the rebind text-array set for a given SkuModel,
 * and holds them in singleton state shared by every caller. setupProviders builds a provider from
 * the application context and stores it as the override. getResourceProvider then returns that
 * override, or a lazily built NetworkResourceProviderImpl whose strings are empty and whose
 * resource IDs are -1. Call setupProviders before getResourceProvider to get SKU-specific values,
 * and call clearOverrideResourceProvider to drop them again. getSkuConfig is independent of that
 * state: it maps each SKU to three R.array IDs and caches the result by SKU name.
 */
package ai.ling.luka.app.provider

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.SkuModel
import android.content.Context

object SkuResourceProviders {

    // 持有被覆盖的默认Provider
    private var overrideResourceProvider : SkuConfigProvider? = null

    /**
     * Only read by getDataProvider, which falls back to the lazily created default instance while
     * this is null.
     */
    private var overrideDataProvider: SkuConfigNetworkData? = null

    // 添加SKU配置缓存
    private val skuConfigCache = mutableMapOf<String, SkuCounts>()

    // 使用lazy初始化默认的SKU Provider和数据Provider
    private val defaultSkuConfigNetworkResourceProvider: SkuConfigProvider by lazy {
        // Built on the first getResourceProvider call made while no override is set, then reused
        // for every later fallback.
        NetworkResourceProviderImpl()
    }

    private val defaultSkuConfigNetworkDataProvider: SkuConfigNetworkData by lazy {
        // Created on the first getDataProvider call that finds no override, and the same instance
        // is returned after that.
        SkuConfigNetworkData()
    }

    /**
     * 清除覆盖的资源Provider，恢复使用默认Provider
     */
    fun clearOverrideResourceProvider() {
        // After this, getResourceProvider returns the default provider until setupProviders runs
        // again.
        overrideResourceProvider = null
    }

    fun getResourceProvider(): SkuConfigProvider {
        // Returns whatever setupProviders stored last; a second setupProviders call replaces it
        // rather than stacking.
        return overrideResourceProvider ?: defaultSkuConfigNetworkResourceProvider
    }

    // 获取当前激活的数据配置提供者
    fun getDataProvider(): SkuConfigNetworkData {
        return overrideDataProvider ?: defaultSkuConfigNetworkDataProvider
    }

    /**
     * 获取设备相关的资源配置
     */
    fun getSkuConfig(sku: SkuModel): SkuCounts {
        // getOrPut evaluates the when block only on a cache miss: the first call with LUKAHERO
        // creates a LukaHeroConfig, and every later call returns that same instance.
        return skuConfigCache.getOrPut(sku.name) {
            // Any SKU not listed here gets a DefaultSkuConfig, cached under that SKU's own name.
            when (sku) {
                SkuModel.LUKA -> LukaConfig()
                SkuModel.LUKAHERO -> LukaHeroConfig()
                SkuModel.LUKAHEROS -> LukaHeroSConfig()
                SkuModel.LUKABABY -> LukaBabyConfig()
                SkuModel.LUKAMINI -> LukaMiniConfig()
                SkuModel.LUKAJFLY -> JiFeiFeiConfig()
                SkuModel.LUKABOX -> LukaBoxConfig()
                SkuModel.LUKA_HERO_S_S2_PRO -> HeroS2ProConfig()
                SkuModel.LUKA_HERO_S_S2_MAX -> HeroS2MaxConfig()
                else -> DefaultSkuConfig()
            }
        }
    }

    fun setupProviders(context: Context, sku: SkuModel, isBind: Boolean) {
        // The provider outlives the caller inside this singleton, so it is given the application
        // context rather than whatever context was passed in.
        val appContext = context.applicationContext

        // 需要旧版二维码扫描的设备使用RobotQR Provider
        if (sku.isNeedUseOldRobotQRCodeScanVersion()) {
            // This check runs before the when, so an SKU that needs the old QR scan never gets its
            // own provider, and the stored provider reports skuModel LUKA whatever sku was passed.
            overrideResourceProvider = OldRobotQrCodeProvider(appContext, isBind)
            return
        }

        // SKUs without a branch fall back to LukaProvider, matching the LUKA branch.
        val provider = when (sku) {
            SkuModel.LUKA -> LukaProvider(appContext, isBind)
            SkuModel.LUKAHERO -> LukaHeroProvider(appContext, isBind)
            SkuModel.LUKAHEROS -> LukaHeroSProvider(appContext, isBind)
            SkuModel.LUKABABY -> LukaBabyProvider(appContext, isBind)
            SkuModel.LUKAMINI -> LukaMiniProvider(appContext, isBind)
            SkuModel.LUKAJFLY -> LukaJiFeiFeiProvider(appContext, isBind)
            SkuModel.LUKABOX -> LukaBoxProvider(appContext, isBind)
            SkuModel.LUKA_HERO_S_S2_PRO -> HeroS2ProProvider(appContext, isBind)
            SkuModel.LUKA_HERO_S_S2_MAX -> HeroS2MaxProvider(appContext, isBind)
            else -> LukaProvider(appContext, isBind)
        }
        // Only the resource provider is replaced here; the data provider is left as it was.
        overrideResourceProvider = provider
    }

    /**
     * 各SKU的资源配置
     */
    private open class LukaConfig : SkuCounts {
        private val displayName = "Luka"
        /**
         * The three values are R.array resource IDs (error texts, runtime-permission texts,
         * failure texts), not numeric counts.
         */
        override val firstCount = R.array.rebind_luka_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_process_wifi_failure_texts
    }

    private class LukaBabyConfig : SkuCounts {
        private val displayName = "Luka Baby"
        override val firstCount = R.array.rebind_luka_baby_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_baby_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_baby_process_wifi_failure_texts
    }

    private class LukaMiniConfig : SkuCounts {
        private val displayName = "Luka Mini"
        override val firstCount = R.array.rebind_luka_mini_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_mini_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_mini_process_wifi_failure_texts
    }

    private class LukaHeroConfig : SkuCounts {
        private val displayName = "Luka Hero"
        override val firstCount = R.array.rebind_luka_hero_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_hero_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_hero_process_wifi_failure_texts
    }

    private class HeroS2ProConfig : SkuCounts {
        private val displayName = "HeroS S2 Pro"
        override val firstCount = R.array.rebind_luka_hero_s_s2_pro_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_hero_s_s2_pro_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_hero_s_s2_pro_process_wifi_failure_texts
    }

    private class HeroS2MaxConfig : SkuCounts {
        private val displayName = "HeroS S2 Pro"
        override val firstCount = R.array.rebind_luka_hero_s_s2_max_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_hero_s_s2_pro_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_hero_s_s2_max_process_wifi_failure_texts
    }

    private class LukaHeroSConfig : SkuCounts {
        private val displayName = "Luka HeroS"
        override val firstCount = R.array.rebind_luka_hero_s_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_hero_s_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_hero_s_process_wifi_failure_texts
    }

    private class JiFeiFeiConfig : SkuCounts {
        private val displayName = "JiFeiFei"
        override val firstCount = R.array.rebind_luka_jfly_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_jfly_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_jfly_process_wifi_failure_texts
    }

    private class LukaBoxConfig : SkuCounts {
        private val displayName = "Luka Box"
        override val firstCount = R.array.rebind_luka_box_process_wifi_error_texts
        override val secondCount = R.array.rebind_luka_box_process_wifi_request_runtime_permission
        override val thirdCount = R.array.rebind_luka_box_process_wifi_failure_texts
    }

    /**
     * Inherits firstCount from LukaConfig and points both secondCount and thirdCount at the same
     * generic rebind text array.
     */
    private class DefaultSkuConfig : LukaConfig() {
        override val secondCount = R.array.rebind_luka_process_texts
        override val thirdCount = R.array.rebind_luka_process_texts
    }

    /**
     * 老版本RobotQR机器提供者
     */
    private open class OldRobotQrCodeProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : SkuConfigProvider {
        /**
         * Unlike BaseSkuDeviceProvider, this provider uses the older progress drawable and the _qr
         * video variants, and it keeps QR_CODE networking.
         */
        override val skuModel = SkuModel.LUKA
        override var networkingMode = NetworkingMode.QR_CODE

        override var progress: Int = R.drawable.img_connect_progress_luka

        /**
         * Property initializers run in the constructor, so region and deviceModel are resolved
         * once from the context when setupProviders builds the provider.
         */
        override val region = context.getContextString(R.string.GEN_REGION_XU)
        override val deviceModel = context.getContextString(R.string.GEN_DEVICE_MODEL)

        override val language = ""
        override val deviceName = ""
        override val ssid = ""
        override val password = ""
        override val skuId = ""
        /**
         * status and wifiGuideRes hold -1 here, while some other providers store drawable IDs in
         * them.
         */
        override var status = -1
        override val token = ""
        override var wifiGuideRes = -1
        override var qrConnectVideoRes = R.raw.video_connect_retry_luka_qr
        override var radarStateVideoRes = R.raw.video_radar_state_luka_qr
    }

    /**
     * 基础SKU设备提供者
     */
    private open class BaseSkuDeviceProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : SkuConfigProvider {
        /**
         * Common base for the QR-code SKUs; subclasses mostly replace skuModel, and some also
         * replace the images and videos.
         */
        override val skuModel = SkuModel.LUKA
        override var networkingMode = NetworkingMode.QR_CODE
        override var progress: Int = R.drawable.img_connect_progress_luka_new
        override val region = context.getContextString(R.string.GEN_REGION_XU)
        override val deviceModel = context.getContextString(R.string.GEN_DEVICE_MODEL)
        override val language = ""
        override val deviceName = ""
        override val ssid = ""
        override val password = ""
        override val skuId = ""
        /**
         * status, token and the text fields stay at -1 or empty for every subclass that does not
         * override them.
         */
        override var status = -1
        override val token = ""
        override var wifiGuideRes = -1
        override var qrConnectVideoRes = R.raw.video_connect_retry_luka
        override var radarStateVideoRes = R.raw.video_radar_state_luka
    }

    /**
     * 普通Luka SKU设备提供者
     */
    private open class LukaProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : BaseSkuDeviceProvider(context, isBindFlow) {
        /**
         * Same values as the base apart from this redeclaration, so plain LUKA and the fallback
         * branch behave identically.
         */
        override val skuModel = SkuModel.LUKA
    }

    private open class LukaHeroProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : BaseSkuDeviceProvider(context, isBindFlow) {
        /**
         * Only the model differs from the base; progress and videos stay the generic Luka ones.
         */
        override val skuModel = SkuModel.LUKAHERO
    }

    private open class LukaHeroSProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : BaseSkuDeviceProvider(context, isBindFlow) {
        /**
         * Same pattern as LukaHeroProvider, with only the SKU model changed.
         */
        override val skuModel = SkuModel.LUKAHEROS
    }

    private open class HeroS2ProProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : BaseSkuDeviceProvider(context, isBindFlow) {
        /**
         * HeroS2ProProvider and HeroS2MaxProvider use the same progress, qrConnectVideoRes and radarStateVideoRes
         * values.
         */
        override val skuModel = SkuModel.LUKA_HERO_S_S2_PRO
        /**
         * An overriding var gets its own backing field, so the base initializer still runs, but
         * reads go to these hero_s2 values.
         */
        override var progress: Int = R.drawable.img_connect_progress_hero_s2
        override var qrConnectVideoRes: Int = R.raw.video_connect_retry_hero_s2
        override var radarStateVideoRes: Int = R.raw.video_radar_state_hero_s2
    }

    private class HeroS2MaxProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : BaseSkuDeviceProvider(context, isBindFlow) {
        /**
         * Final class, unlike HeroS2ProProvider, but it sets the same three resource overrides on
         * top of its own model.
         */
        override val skuModel = SkuModel.LUKA_HERO_S_S2_MAX
        override var progress: Int = R.drawable.img_connect_progress_hero_s2
        override var qrConnectVideoRes: Int = R.raw.video_connect_retry_hero_s2
        override var radarStateVideoRes: Int = R.raw.video_radar_state_hero_s2
    }

    private class LukaBabyProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : BaseSkuDeviceProvider(context, isBindFlow) {
        override val skuModel = SkuModel.LUKABABY
        /**
         * Reads the US region and US device model strings instead of the base's XU ones, and these
         * values are also fixed at construction.
         */
        override val region = context.getContextString(R.string.GEN_REGION_US)
        override val deviceModel = context.getContextString(R.string.GEN_DEVICE_MODEL_US)
        override var progress: Int = R.drawable.renew_icon_step_1
        /**
         * No QR retry video for this SKU, while the radar video is specific to it.
         */
        override var qrConnectVideoRes = -1
        override var radarStateVideoRes: Int = R.raw.video_radar_state_lukababy
    }

    /**
     * 特殊SKU设备提供者
     */
    private open class LukaMiniProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : SkuConfigProvider {
        /**
         * Bluetooth-first provider built directly on SkuConfigProvider, so it shares none of
         * BaseSkuDeviceProvider's defaults.
         */
        override val skuModel = SkuModel.LUKAMINI
        override var networkingMode = NetworkingMode.BLUETOOTH
        override var progress = R.drawable.img_connect_progress_mini
        override val region = context.getContextString(R.string.API_REGION)
        override val deviceModel = context.getContextString(R.string.DEVICE_MODEL_MINI)
        override val language = context.getContextString(R.string.DEVICE_MODEL_MINI_JAPAN)
        override val deviceName = context.getContextString(R.string.RENEW_MINI_DEVICE_NAME)
        override val ssid = context.getContextString(R.string.REQ_WIFI_LUKA_MINI)
        /**
         * Fills the format arguments of the REQ_WIFI_PSW template with the literal LukaMini;
         * LukaBoxProvider and LukaJiFeiFeiProvider fill the same template with a string resource
         * instead.
         */
        override val password = String.format(context.getContextString(R.string.REQ_WIFI_PSW), "LukaMini")
        override val skuId = context.getContextString(R.string.DEVICE_MODEL_MINI_KOREA)
        /**
         * Here status carries a drawable ID, not a numeric status code.
         */
        override var status = R.drawable.renew_icon_step_3
        override val token = ""
        override var wifiGuideRes: Int = -1
        override var qrConnectVideoRes: Int = R.integer.API_ROBOTQR_TIMEOUT
        override var radarStateVideoRes: Int = -1
    }

    /**
     * Extends LukaMiniProvider, so it inherits the BLUETOOTH networkingMode and skuId and
     * overrides almost everything else.
     */
    private class LukaBoxProvider(
        context: Context,
        override val isBindFlow: Boolean
    ) : LukaMiniProvider(context, isBindFlow) {
        override val skuModel = SkuModel.LUKABOX
        override var progress = R.drawable.img_connect_progress_box
        override val deviceModel = context.getContextString(R.string.DEVICE_MODEL_MINI)
        override val language = context.getContextString(R.string.GEN_DEVICE_MODEL_JAPAN)
        override val ssid = context.getContextString(R.string.REQ_WIFI_LUKA_MINI)
        override val password = String.format(
            context.getContextString(R.string.REQ_WIFI_PSW),
            context.getContextString(R.string.DEVICE_MODEL_BOX_JAPAN)
        )
        override var status = R.drawable.img_connect_status_box
        /**
         * The token is built by formatting the BOX_KOREA template with the BOX_JAPAN string as its
         * argument.
         */
        override val token = String.format(
            context.getContextString(R.string.DEVICE_MODEL_BOX_KOREA),
            context.getContextString(R.string.DEVICE_MODEL_BOX_JAPAN)
        )
        /**
         * wifiGuideRes is set only for this provider and LukaJiFeiFeiProvider; the others leave it
         * at -1.
         */
        override var wifiGuideRes = R.drawable.renew_icon_step_25
        override var qrConnectVideoRes: Int = -1

        override var radarStateVideoRes: Int = -1
        /**
         * Recomputed on every read from networkingMode, which is a var, so switching the mode to
         * anything other than BLUETOOTH switches this to the Wi-Fi device name.
         */
        override val deviceName: String
            get() {
                return if (networkingMode == NetworkingMode.BLUETOOTH) {
                    // Resolved through getAppString with no context argument, unlike the JiFeiFei
                    // getters, which go through the captured context.
                    getAppString(R.string.RENEW_BOX_DEVICE_NAME)
                } else {
                    getAppString(R.string.RENEW_BOX_DEVICE_NAME_WIFI)
                }
            }

        /**
         * Same mode switch as deviceName: BLUETOOTH selects the SSID region string, and any other
         * mode selects the settings region string.
         */
        override val region: String
            get() {
                return if (networkingMode == NetworkingMode.BLUETOOTH) {
                    getAppString(R.string.RENEW_QR_SSID_BOX_REGION)
                } else {
                    getAppString(R.string.RENEW_QR_SETTING_BOX_REGION)
                }
            }
    }

    /**
     * The context is kept as a property because the deviceName and region getters need it on each
     * read, not just at construction.
     */
    private class LukaJiFeiFeiProvider(private val context: Context, override val isBindFlow: Boolean
    ) : SkuConfigProvider {
        override val skuModel = SkuModel.LUKAJFLY
        override var networkingMode = NetworkingMode.BLUETOOTH
        override var progress = R.drawable.img_connect_progress_jfly
        override val deviceModel = context.getContextString(R.string.DEVICE_MODEL_MINI)
        override val language = context.getContextString(R.string.DEVICE_MODEL_MINI_JAPAN)
        /**
         * BLUETOOTH mode gives the JFLY Bluetooth name, and any other mode gives the Wi-Fi name;
         * the value follows later changes to networkingMode.
         */
        override val deviceName: String
            get() {
                return if (networkingMode == NetworkingMode.BLUETOOTH) {
                    context.getContextString(R.string.RENEW_JFLY_DEVICE_NAME)
                } else {
                    context.getContextString(R.string.RENEW_JFLY_DEVICE_NAME_WIFI)
                }
            }
        /**
         * Formats the REQ_WIFI_JFLY template with DEVICE_MODEL_JFLY_JAPAN, which is also the
         * argument used for password, skuId and token.
         */
        override val ssid = String.format(
            context.getContextString(R.string.REQ_WIFI_JFLY),
            context.getContextString(R.string.DEVICE_MODEL_JFLY_JAPAN)
        )
        override val password = String.format(
            context.getContextString(R.string.REQ_WIFI_PSW),
            context.getContextString(R.string.DEVICE_MODEL_JFLY_JAPAN)
        )
        /**
         * skuId and token are built from the same template and argument, so the two strings come
         * out equal.
         */
        override val skuId = String.format(
            context.getContextString(R.string.DEVICE_MODEL_BOX_KOREA),
            context.getContextString(R.string.DEVICE_MODEL_JFLY_JAPAN)
        )
        override var status = R.drawable.img_connect_status_jfly
        override val token = String.format(
            context.getContextString(R.string.DEVICE_MODEL_BOX_KOREA),
            context.getContextString(R.string.DEVICE_MODEL_JFLY_JAPAN)
        )
        /**
         * A JFLY-specific guide drawable, paired with its own progress and status drawables.
         */
        override var wifiGuideRes = R.drawable.renew_icon_step_26
        override var qrConnectVideoRes: Int = R.integer.API_FAILED_TIMEOUT
        /**
         * Chooses between the JFLY SSID region and settings region strings from the current
         * networkingMode at each read.
         */
        override val region: String
            get() {
                return if (networkingMode == NetworkingMode.BLUETOOTH) {
                    context.getContextString(R.string.RENEW_QR_SSID_JFLY_REGION)
                } else {
                    context.getContextString(R.string.RENEW_QR_SETTING_JFLY_REGION)
                }
            }
        override var radarStateVideoRes: Int = -1
    }

    /**
     * 网络Provider实现 (备用)
     */
    private class NetworkResourceProviderImpl : SkuConfigProvider {
        /**
         * Reports a bind flow and QR_CODE mode, and every other value is empty or -1, so screens
         * read no SKU-specific resources until setupProviders has run.
         */
        override val isBindFlow: Boolean = true

        override val skuModel = SkuModel.LUKA
        override var networkingMode = NetworkingMode.QR_CODE
        override var progress = -1
        override val region = ""
        override val deviceModel = ""
        override val language = ""
        override val deviceName = ""
        override val ssid = ""
        override val password = ""
        override val skuId = ""
        override var status = -1
        override val token = ""

        /**
         * As with progress and status, -1 here means no resource ID is given.
         */
        override var wifiGuideRes = -1

        override var qrConnectVideoRes: Int = -1
        override var radarStateVideoRes: Int = -1
    }
}
