/*
 * Scans for nearby Bluetooth devices whose names start with the SKU's filter mark, lists them,
 * connects to the one the user taps, and opens the Wi-Fi input screen once connected. initPairing
 * registers a BluetoothCallback, starts scanning and starts a 60-second timer. Discovery and
 * connection events update the shared bluetoothItems list, and each change is pushed back into the
 * layout. If the timer runs out while the list is still empty, the not-found error page opens; a
 * disconnect opens the disconnected error page. onPause detaches the callback and cancels the
 * timer, and onResume checks half a second later whether Bluetooth is on.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.bluetooth.BluetoothController
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.BluetoothItem
import ai.ling.luka.app.model.entity.ui.BluetoothNetworkingError
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.page.activity.BluetoothDisabledActivity
import ai.ling.luka.app.page.activity.BluetoothNetworkingErrorActivity
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.page.layout.BluetoothPairingLayout
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.ToastUtils
import app.bluetooth.BluetoothCallback
import analytics.AnalysisManager
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.internals.AnkoInternals

class BluetoothPairingFragment : BaseFragment() {

  companion object {
    //判断蓝牙是否开启的消息 ID
    private const val REQUEST_IS_BLUETOOTH_ENABLED_MESSAGE_ID = 1001
    //超时时间
    private const val timeoutSeconds: Int = 60
  }


  // 定义一个定时器
  private var timerDisposable: Disposable? = null

  // 蓝牙列表数据源
  private val bluetoothItems = arrayListOf<BluetoothItem>()
  // 记住当前已连接的设备
  private var connectedDevice: BluetoothDevice? = null

  /**
   * Read once when the fragment is built; its bluetoothNameFilterMark decides which newly
   * discovered devices updateDevice adds to the list.
   */
  private val skuModel: SkuModel = SkuResourceProviders.getResourceProvider().skuModel

  /**
   * Acts only when no device has been listed, so the timeout does nothing once any item exists. In
   * that case it resets the controller, opens the BLUETOOTH_DEVICE_NOT_FOUND error page and
   * finishes the host activity.
   */
  private fun showDeviceNotFound() {
    if (bluetoothItems.isEmpty()) {
      BluetoothController.controller().reset(PbrApplication.app)
      activity?.let {
        AnkoInternals.internalStartActivity(
          it,
          BluetoothNetworkingErrorActivity::class.java,
          arrayOf("key_intent_networking_error" to BluetoothNetworkingError.BLUETOOTH_DEVICE_NOT_FOUND.name)
        )
      }
      requireActivity().finish()
    }
  }

  /**
   * Built on first access through switchLayout; both handlers it sets work on the fragment's own
   * bluetoothItems list.
   */
  private val layoutLazy = lazy {
    BluetoothPairingLayout().apply {
      onReScanningViewClick = {
        startScan()
      }
      // The label lets the early returns leave only this tap handler; with no context the tap is
      // ignored.
      onBluetoothConnection = l@{ clickedItem ->
          if(this@BluetoothPairingFragment.context == null) {
            return@l
          }
        when (clickedItem.status) {
          BluetoothItem.Status.DISCONNECTED -> {
            clickedItem.status = BluetoothItem.Status.PAIRING
            // Items are matched by both address and name. The tapped device becomes PAIRING and
            // every other item becomes DISCONNECTED, so only the tapped row shows pairing.
            bluetoothItems.forEach {
              if ((it.device.address == clickedItem.device.address) && (it.device.name == clickedItem.device.name)) {
                it.status = BluetoothItem.Status.PAIRING
              } else {
                it.status =
                  BluetoothItem.Status.DISCONNECTED
              }
            }
            // Assigning the list again is how the layout learns of the status changes; the result
            // of connect is handled by the callback's onConnected or onDisconnected.
            bluetoothDevices = bluetoothItems
            // 发起连接
            BluetoothController.controller().connect(PbrApplication.app, clickedItem.device)
          }
          BluetoothItem.Status.CONNECTED -> {
            // 点击已配对设备，则去输入 Wi-Fi 页面
            val isConnected = BluetoothController.controller().isConnected(PbrApplication.app)
            // A CONNECTED row opens Wi-Fi input only while the controller still reports a
            // connection to that same device (same address and name). In every other case control
            // falls through and the device is reconnected.
            if (isConnected) {
              connectedDevice =
                BluetoothController.controller().getConnectedDevice(PbrApplication.app)
              if ((connectedDevice?.address == clickedItem.device.address) && (connectedDevice?.name ==
                  clickedItem.device.name
                )
              ) {
                //点击已经连接到的Device，跳转到配置Wi-Fi的页面
                AnalysisManager.track(
                  AnalysisEventPool2.BindDeviceBluetoothMatch,
                  AnalysisManager.audioIdBeforeKey to clickedItem.device.name
                )
                this@BluetoothPairingFragment.activity?.let {
                  AnkoInternals.internalStartActivity(
                    it,
                    InputWifiActivity::class.java,
                    arrayOf("key_bluetooth_device" to clickedItem.device)
                  )
                }
                return@l
              }
            }
            // This fallback repeats the DISCONNECTED branch: mark only this row as pairing,
            // refresh the list and connect again.
            clickedItem.status = BluetoothItem.Status.PAIRING
            bluetoothItems.forEach {
              if ((it.device.address == clickedItem.device.address) && (it.device.name == clickedItem.device.name)) {
                it.status = BluetoothItem.Status.PAIRING
              } else {
                it.status =
                  BluetoothItem.Status.DISCONNECTED
              }
            }
            bluetoothDevices = bluetoothItems
            // 发起连接
            BluetoothController.controller().connect(PbrApplication.app, clickedItem.device)
          }
          // A device already pairing is left alone.
          BluetoothItem.Status.PAIRING -> Unit
        }
      }
    }
  }

  private val bluetoothCallbackLazy = lazy {
    object : BluetoothCallback {
      override fun onError(code: Int, message: String) {
      }

      override fun onDiscoveryState(isStart: Boolean) {
      }

      override fun onDiscovery(bluetoothDevice: BluetoothDevice) {
        updateDevice(bluetoothDevice)
      }

      override fun onDisconnected(bluetoothDevice: BluetoothDevice) {
        // Marks the row as disconnected, forgets the connected device and refreshes the list. Only
        // while the fragment is attached does it reset the controller and open the
        // BLUETOOTH_DISCONNECTED error page.
        bluetoothItems.firstOrNull { it.device.address == bluetoothDevice.address }?.also {
          it.status = BluetoothItem.Status.DISCONNECTED
        }
        connectedDevice = null
        switchLayout.bluetoothDevices = bluetoothItems
        if (activity != null) {
          BluetoothController.controller().reset(PbrApplication.app)
          activity?.let {
            AnkoInternals.internalStartActivity(
              it,
              BluetoothNetworkingErrorActivity::class.java,
              arrayOf("key_intent_networking_error" to BluetoothNetworkingError.BLUETOOTH_DISCONNECTED.name)
            )
          }
        }
      }

      override fun onConnected(bluetoothDevice: BluetoothDevice) {
        // The timer is cancelled before the attachment check, so the not-found timeout cannot fire
        // after a connection even when the fragment is detached.
        cancelTimer()
        if (activity != null) {
          connectedDevice = bluetoothDevice
          bluetoothItems.firstOrNull { it.device.address == bluetoothDevice.address }?.also {
            it.status = BluetoothItem.Status.CONNECTED
          }
          switchLayout.bluetoothDevices = bluetoothItems
          activity?.let {
            AnkoInternals.internalStartActivity(
              it,
              InputWifiActivity::class.java,
              arrayOf("key_bluetooth_device" to bluetoothDevice)
            )
          }
        }
      }

      /**
       * Bluetooth was switched off, so the Bluetooth-disabled page is shown.
       */
      override fun onClosed() {
        activity?.let {
          AnkoInternals.internalStartActivity(
            it,
            BluetoothDisabledActivity::class.java,
            emptyArray<Pair<String, Any?>>()
          )
        }
      }

      override fun onMessage(bluetoothDevice: BluetoothDevice, message: String) {
      }

      override fun onReady() {
      }

      override fun onBondStatus(bluetoothDevice: BluetoothDevice, state: Int) {
      }
    }
  }

  /**
   * Always returns the same callback instance, so removeBluetoothCallback can find the object that
   * was added earlier.
   */
  private val bluetoothCallback
    get() = bluetoothCallbackLazy.value

  /**
   * Holds the times of the three most recently accepted scans, oldest first. It starts as zeros,
   * so the first three scans always pass.
   */
  private val connectTimestamps = LongArray(3)

  private val switchLayout
    get() = layoutLazy.value

  // 重新搜索
  private fun startScan() {

    // Example: accepted scans at uptime 10000, 20000 and 30000 fill the array. A tap at 35000
    // tests 10000 < 4000, which is false, so only the toast shows. At 42000, 10000 < 11000 is
    // true, and the array becomes [20000, 30000, 42000].
    val now = SystemClock.uptimeMillis()
    //限制 31 秒内最多只能搜索 3 次
    if (connectTimestamps[0] < now - 31 * 1000) {
      // Shifts left to drop the oldest time, then stores the current time in the last slot.
      System.arraycopy(connectTimestamps, 1, connectTimestamps, 0, connectTimestamps.size - 1)
      connectTimestamps[connectTimestamps.size - 1] = SystemClock.uptimeMillis()
      bluetoothItems.clear()
      switchLayout.bluetoothDevices = bluetoothItems

      // The scan is stopped and the history cleared before the new scan starts, so devices seen
      // earlier are reported again and refill the emptied list.
      BluetoothController.controller().stopScan(PbrApplication.app)
      BluetoothController.controller().clearHistory(PbrApplication.app)
      BluetoothController.controller().startScan(PbrApplication.app)

      //启动定时器
      doTimer()
    } else {
      ToastUtils.show(getAppString(R.string.tv_bluetooth_pairing_fragment_error_scan_too_frequency))
    }

    // This runs whether or not the scan was allowed. An existing connection is put back into the
    // list as CONNECTED through updateDevice, which also cancels the timer because the list is
    // then not empty.
    val isConnected = BluetoothController.controller().isConnected(PbrApplication.app)
    if (isConnected) {
      connectedDevice = BluetoothController.controller().getConnectedDevice(PbrApplication.app)
      if (connectedDevice != null) {
        updateDevice(
          connectedDevice!!
        )
      }

    }

  }

  private val handler = Handler(Looper.getMainLooper())

  // One pending action per message id: a newer post replaces the waiting one.
  private fun postDelayedAction(what: Int, delayMillis: Long, action: () -> Unit) {
    handler.removeMessages(what)
    // The lambda becomes the message's callback; setting what lets removeMessages find and drop
    // it.
    handler.sendMessageDelayed(Message.obtain(handler, action).apply { this.what = what }, delayMillis)
  }

  private fun handleBluetoothDisabledAction() {
    // The enabled state is read when this method runs, not when the delayed action fires 500 ms
    // later. Repeated resumes within that delay keep only the latest check.
    val isBluetoothEnabled: Boolean =
      BluetoothController.controller().isBluetoothEnabled(PbrApplication.app)
    postDelayedAction(REQUEST_IS_BLUETOOTH_ENABLED_MESSAGE_ID, 500) {
      if (!isBluetoothEnabled) {
        activity?.let {
          AnkoInternals.internalStartActivity(
            it,
            BluetoothDisabledActivity::class.java,
            emptyArray<Pair<String, Any?>>()
          )
        }
      }
    }
  }

  private fun updateDevice(bluetoothDevice: BluetoothDevice) {
    // Devices are keyed by address. A device is CONNECTED only when it equals connectedDevice;
    // otherwise it is DISCONNECTED.
    val existingItem = bluetoothItems.firstOrNull { it.device.address == bluetoothDevice.address }
    val status =
      if (connectedDevice == bluetoothDevice) BluetoothItem.Status.CONNECTED else BluetoothItem.Status.DISCONNECTED
    if (existingItem != null) {
      // An item already in the list gets its status updated even if its name no longer matches. A
      // new device is added only when its name is non-null and starts with the filter mark.
      existingItem.status = status
    } else if (bluetoothDevice.name?.startsWith(skuModel.bluetoothNameFilterMark) == true) {
      bluetoothItems.add(
        BluetoothItem(bluetoothDevice, bluetoothDevice.name, skuModel, status)
      )
    }
    // Once the list holds an item, the 60-second not-found timeout stops, so the error page
    // appears only if no matching device is reported.
    if (bluetoothItems.isNotEmpty()) {
      cancelTimer()
    }
    switchLayout.bluetoothDevices = bluetoothItems
  }

  init {
    // The view factory creates the layout with requireContext, fills in the title and hint, and
    // adds the view at full width and height.
    generateView {
      switchLayout.createView(requireContext()).also {
        switchLayout.updateTitleAndHint()
        addView(it, ViewGroup.LayoutParams(matchParent, matchParent))
      }
    }
  }

  override fun initPairing() {
    super.initPairing()
    bluetoothItems.clear()
    // The adapter is given the same list instance that every later update mutates and assigns
    // back.
    switchLayout.setupAdapter(bluetoothItems)

    BluetoothController.controller().apply {
      init(PbrApplication.app, "JLAISDK")
      // Removing the callback before adding it keeps one registration even when pairing is set up
      // again.
      removeBluetoothCallback(bluetoothCallback)
      addBluetoothCallback(bluetoothCallback)

      enableBluetooth(PbrApplication.app)
      startScan()
    }
    //启动定时器
    doTimer()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the pending Bluetooth-enabled check so it cannot start an activity after the fragment
    // is destroyed.
    handler.removeCallbacksAndMessages(null)
    BluetoothController.controller().reset(PbrApplication.app)
  }

  override fun onPause() {
    super.onPause()
    // 此处设置定时器不执行
    cancelTimer()
    // After this, no discovery or connection events reach the fragment until initPairing adds the
    // callback again.
    BluetoothController.controller().apply {
      removeBluetoothCallback(bluetoothCallback)
      clearHistory(PbrApplication.app)
    }

  }

  override fun onResume() {
    super.onResume()
    handleBluetoothDisabledAction()
  }

  private fun cancelTimer() {
    if (timerDisposable != null && !timerDisposable!!.isDisposed) {
      timerDisposable?.dispose()
    }
  }

  private fun doTimer() {
    // Disposes any running timer first, so only one countdown is active at a time.
    cancelTimer()

    // Emits 0, 1, 2 and so on, once per second, starting at once and on the main thread, so list
    // and UI updates stay on that thread.
    val observable: Observable<Long> =
      ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())

    timerDisposable = observable.subscribe {
      // Tick 60 arrives about 60 seconds after the start. Cancelling first means
      // showDeviceNotFound runs at most once per timer.
      if (it >= timeoutSeconds) {
        cancelTimer()
        showDeviceNotFound()
      }
    }
  }
}
