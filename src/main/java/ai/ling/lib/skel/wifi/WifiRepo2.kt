/*
 * Connects the device to a Wi-Fi network by calling WifiManager's connect and forget methods
 * through reflection, with a dynamic proxy implementing the ActionListener callback.
 * connectFromConfigs takes one configuration from a map, forgets any saved network with the same
 * SSID, then calls connect. A failed attempt moves on to the next entry until the map is empty.
 * After the system reports success, connect polls SSID and DNS reachability until both hold or 20
 * s pass, and on timeout it chooses a failure cause. Stages post a step code and a WifiData
 * through reportWifiData onto DataBus.
 */
package ai.ling.lib.skel.wifi

import ai.ling.lib.skel.extension.error
import ai.ling.lib.skel.extension.info
import ai.ling.lib.skel.repo.DataBus
import ai.ling.lib.skel.repo.NetworkRepo
import ai.ling.lib.skel.wifi.exception.DhcpTimeoutException
import ai.ling.lib.skel.wifi.exception.NetworkInaccessibleException
import ai.ling.lib.skel.wifi.exception.WifiConfigException
import android.net.wifi.WifiConfiguration
import android.os.Bundle
import app.common.app
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.anko.wifiManager

object WifiRepo2 {

    /**
     * Used by forgetWifi, forgetAllNetworks and forgetWifiConfig, while connect reads
     * app.wifiManager directly.
     */
    private val wifiManager = app.wifiManager

    /**
     * 上报操作步骤
     */
    private const val startCode = 1
    private const val retryCode = 2
    /**
     * Step values sent as the "step" key of reports; connectStep and dhcpStep are the only ones
     * passed to reportWifiData here and are never reassigned in this object.
     */
    var connectStep = 3
        private set
    var dhcpStep = 4
        private set
    private const val timeoutCode = 5


    // 调用系统 API 连接网络
    private fun connect(config: WifiConfiguration, onFailed: (Throwable) -> Unit = {}, onSucceed: () -> Unit = {}) {
        // Loaded by name so the listener type can be handed both to Proxy and to the reflective
        // lookup of connect(WifiConfiguration, ActionListener).
        val onSuccessClass = Class.forName("android.net.wifi.WifiManager\$ActionListener")
        val invocationHandler = InvocationHandler { _, method, args ->
            info(this@WifiRepo2, "网络连接的代理回调： " + args?.joinToString())

            // Any listener method other than onSuccess is handled as a connect failure.
            if (method.name == "onSuccess") {
                // 轮询判断是否联网成功：
                // 总轮询时间<DHCP总时长>： 20s = dhcp 超时时间；
                // 轮询步长<接口调用间隔>：200ms ；
                // 轮询终止<成功条件>： 都匹配 ssid，且能够访问互联网
                info(this@WifiRepo2, "连网成功")
                reportWifiData(dhcpStep, WifiData.DHCP)
                info(this@WifiRepo2, WifiData.DHCP.msg)

                // Blocks the thread that delivered onSuccess for the whole poll, up to 20 s.
                runBlocking {
                    try {
                        withTimeout(20000L) { // 轮询结束时间
                            var i = 0
                            // Each pass spends 200 ms in delay plus the reachability check, so 100
                            // passes need more than 20 s and the timeout normally ends the poll
                            // before the count does.
                            while (i < 100) {// 轮询范围
                                val ssid = NetworkRepo.ssid
                                val isOnline = isOnline(1000L) // 单次检测超时
                                info(this, "ip: ${NetworkRepo.ipAddress}, ssid: $ssid, isOnline: $isOnline")
                                // Success needs both an exact string match with config.SSID and a
                                // resolvable host.
                                if (ssid == config.SSID && isOnline) {
                                    // Leaves withTimeout normally, so onSucceed runs instead of
                                    // the timeout branch.
                                    return@withTimeout
                                }
                                delay(200)
                                i++
                            }
                        }
                        onSucceed()

                    } catch (e: TimeoutCancellationException) {
                        info(this, WifiData.DHCP_TIMEOUT.msg)


                        // Failure cause is picked in order: wrong SSID is a connect error, right
                        // SSID with isIpChanged() true is no internet access, anything else is a
                        // DHCP timeout.
                        if (NetworkRepo.ssid != config.SSID) {
                            reportWifiData(connectStep, WifiData.CONNECT_WIFI_ERROR)
                            onFailed(WifiConfigException(WifiData.CONNECT_WIFI_ERROR.msg))
                        } else if (NetworkRepo.isIpChanged()) {
                            reportWifiData(dhcpStep, WifiData.NETWORK_INACCESSIBLE)
                            onFailed(NetworkInaccessibleException("ip[${NetworkRepo.ipAddress}], ssid[${NetworkRepo.ssid}]"))
                        } else {
                            reportWifiData(dhcpStep, WifiData.DHCP_TIMEOUT)
                            onFailed(DhcpTimeoutException(WifiData.DHCP_TIMEOUT.msg))
                        }
                    }
                }
            } else {
                info(this@WifiRepo2, "联网失败: $args")
                reportWifiData(connectStep, WifiData.CONNECT_WIFI_ERROR)
                onFailed(WifiConfigException("method WifiManager.connect() reports onFailure, args=${args.joinToString()}"))
            }
        }
        // Posted before the system call, so subscribers see this step even if reflection throws.
        reportWifiData(connectStep, WifiData.customize(msg = "verify password"))

        // 使用 java 动态代理生成类的实例对象 = 类 + 方法 + 参数 ， 通过 invoke 调用 后得到实例对象
        val onSuccessProxy = Proxy.newProxyInstance(app.classLoader, arrayOf(onSuccessClass), invocationHandler)
        // Exceptions thrown by the lookup or invoke propagate to the caller, not to onFailed.
        app.wifiManager.javaClass.getDeclaredMethod("connect",
                WifiConfiguration::class.java,
                onSuccessClass
        ).invoke(app.wifiManager, config, onSuccessProxy)
    }

    /**
     * 在已存储的配置中查找产品网络
     * 如果有的话，先移除网络，再连接
     * 如果没有，直接连接
     */
    private fun connectFromConfigs(configMap: MutableMap<WifiRepo.EncryptionType, WifiConfiguration>, onFailed: (Throwable) -> Unit = {}, onSucceed: () -> Unit = {}) {
        // 逐个尝试连接
        val secureType = configMap.keys.firstOrNull()
        // Map iteration order decides which security type is tried first; on an empty map
        // newConfig is null, nothing is connected and neither callback runs.
        val newConfig = configMap[secureType]
        // Removed before connecting so a retry sees only the untried entries and the failure
        // lambdas can stop when the map is empty.
        configMap.remove(secureType)

        if (newConfig != null) {
            val savedConfig = WifiRepo.findConfig(newConfig.SSID)
            if (savedConfig != null) {
                // 存储过配置的产品网络，先移除后连接（网络配置中有这个网络，但是实际，不一定有）
                reportWifiData(connectStep, WifiData.customize(msg = "forget wifi: ${newConfig.SSID}"))
                // A failed forget ends the whole attempt without trying the remaining entries.
                forgetWifi(savedConfig.networkId,
                        {
                            info(this@WifiRepo2, "忘记网络失败")
                            reportWifiData(connectStep, WifiData.FORGET_WIFI_ERROR)
                            onFailed(it)
                        },
                        {
                            info(this@WifiRepo2, "忘记网络成功，接下来是连接新网络")
                            connect(newConfig,
                                    { if (configMap.isEmpty()) onFailed(it) else connectFromConfigs(configMap, onFailed, onSucceed) },
                                    { onSucceed() }
                            )
                        }
                )
            } else {
                // 未曾存储过配置的产品网络，直接连接
                connect(newConfig,
                        { if (configMap.isEmpty()) onFailed(it) else connectFromConfigs(configMap, onFailed, onSucceed) },
                        { onSucceed() }

                )
            }
        }
    }

    /**
     * 忘记网络
     */
    private fun forgetWifi(networkId: Int, onFailed: (Throwable) -> Unit, onSucceed: () -> Unit) {
        val onSuccessClass = Class.forName("android.net.wifi.WifiManager\$ActionListener")
        // Same proxy pattern as connect; onSuccess is taken as the network being forgotten.
        val onSuccessProxy = Proxy.newProxyInstance(app.classLoader, arrayOf(onSuccessClass), InvocationHandler { _, method, args ->
            info(this@WifiRepo2, "忘记网络的代理回调： " + args?.joinToString())

            // 如果是 onSuccess 方法，则暂时认为删除成功
            if (method.name == "onSuccess") {
                onSucceed()
            } else {
                info(this@WifiRepo2, "忘记网络失败: " + args)
                onFailed(WifiConfigException("method WifiManager.forget() reports onFailure, args=${args.joinToString()}"))
            }
        })

        // 使用 java 动态代理生成类的实例对象 = 类 + 方法 + 参数 ， 通过 invoke 调用 后得到实例对象
        wifiManager.javaClass.getDeclaredMethod("forget",
                Int::class.java,
                onSuccessClass
        ).invoke(wifiManager, networkId, onSuccessProxy)
    }

    /**
     * 清空用户配置
     */
    fun forgetAllNetworks() {
        // Remove if exists
        wifiManager.getConfiguredNetworks()?.forEach { it ->
            try {
                // Configuration is saved after each removal; an exception is logged and the loop
                // goes on with the next network.
                wifiManager.removeNetwork(it.networkId)
                wifiManager.saveConfiguration()
            } catch (e: Throwable) {
                error(this, e)
            }
        }
    }


    /**
     * 忘记本地存储中的网络
     *
     * @param ssid wifi 名
     */
    fun forgetWifiConfig(ssid: String) {
        // The plain SSID is quoted before lookup; if no saved configuration matches, nothing is
        // removed.
        val existedConfig = WifiRepo.findConfig(WifiRepo.quoteSsid(ssid)) ?: return

        try {
            wifiManager.removeNetwork(existedConfig.networkId)
            wifiManager.saveConfiguration()
        } catch (e: Throwable) {
            error(this, e)
        }
    }

    /**
     * Reports true only when the host name resolves within timeout; any exception, including the
     * timeout, gives false. For example, the connect poll calls isOnline(1000L).
     */
    fun isOnline(timeout: Long): Boolean {
        return runBlocking {
            try {
                withTimeout(timeout) {
                    val result = try {
                        val ipAddr = InetAddress.getByName("reachability.example")
                        // The string form of a resolved InetAddress is never blank, so a
                        // successful lookup decides the result.
                        ipAddr.toString().isNotBlank()
                    } catch (e: UnknownHostException) {
                        false
                    }
                    result
                }
            } catch (e: Throwable) {
                false
            }
        }
    }


    // 上报 wifi 相关信息
    fun reportWifiData(step: Int, data: WifiData) {
        // The "wifiData" flag marks the bundle as a Wi-Fi report for DataBus subscribers; code and
        // msg come from the WifiData passed in.
        val bundle = Bundle().apply {
            putBoolean("wifiData", true)
            putInt("step", step)
            putInt("code", data.code)
            putString("msg", data.msg)
        }
        DataBus.post(bundle)
    }
}
