/*
 * Builds the device list for the Bluetooth pairing step as a vertical Anko layout. It holds a
 * title and hint, a not-found message, a weighted RecyclerView of devices and a rescan text at the
 * bottom. The owner pushes data in through bluetoothDevices, whose setter copies the list into the
 * adapter and toggles the not-found message. It hears back through the two callback properties: a
 * tapped row hands its BluetoothItem to onBluetoothConnection, and the rescan text calls
 * onReScanningViewClick. updateTitleAndHint writes to views made in createView, so it must run
 * after createView.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.BluetoothItem
import ai.ling.luka.app.provider.SkuResourceProviders
import adapter2.ItemAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 蓝牙配网第一步：列出搜到的设备，点一台即连接它；底部可重新搜索
 */
class BluetoothPairingLayout : PageLayoutBase() {

    /**
     * The rescan text's listener reads this property at click time, so assigning it before or
     * after createView both take effect.
     */
    var onReScanningViewClick: () -> Unit = {}

    /**
     * Receives the item at the tapped position and is looked up on each click, so a later
     * assignment still applies.
     */
    var onBluetoothConnection: (BluetoothItem) -> Unit = {}

    private lateinit var txtTitle: TextView
    private lateinit var txtHint: TextView
    private lateinit var txtEmpty: TextView
    /**
     * Null until createView runs, so list updates that arrive earlier are only kept in
     * bluetoothDevices and are picked up when createView builds the adapter from it.
     */
    private var adapter: ItemAdapter<BluetoothItem>? = null

    /**
     * 设置即刷新列表（同一个列表对象也会刷新）
     */
    var bluetoothDevices: List<BluetoothItem> = listOf()
        set(value) {
            // The value is stored before the adapter is touched, so if createView has not run yet
            // the list is not lost: createView seeds the adapter from this field.
            field = value
            setupAdapter(value)
        }

    override fun createView(context: Context): View = context.verticalLayout {
        backgroundColor = ThemeColors.instance.colorSecondary
        horizontalPadding = dip(20)
        txtTitle = addText {
            textSize = 26f
            gravity = Gravity.START
            textColor = ThemeColors.instance.colorPrimary
        }.lparams(matchParent, wrapContent) { topMargin = dip(10) }
        txtHint = addText {
            textSize = 15f
            gravity = Gravity.START
            textColor = ThemeColors.instance.toColorInt("#888888")
        }.lparams(matchParent, wrapContent) { topMargin = dip(12) }
        txtEmpty = addText(getAppString(R.string.bluetooth_device_not_found)) {
            textSize = 15f
            textColor = ThemeColors.instance.toColorInt("#888888")
        }.lparams(matchParent, wrapContent) { topMargin = dip(40) }
        recyclerView {
            layoutManager = LinearLayoutManager(context)
            // Seeded with a copy of whatever bluetoothDevices held at creation, so devices set
            // before the view existed still show.
            adapter = ItemAdapter(ArrayList(bluetoothDevices)) { DeviceItemView(context) }.apply {
                setItemBinder { holder, _, _, data -> (holder.itemView as DeviceItemView).bind(data) }
                // If getItem yields null for the position, the let is skipped and no connection
                // callback fires.
                setOnItemClickListener { _, _, position -> getItem(position)?.let(onBluetoothConnection) }
            }.also { this@BluetoothPairingLayout.adapter = it }
        }.lparams(matchParent, 0) {
            // Height 0 with weight 1 lets the list take all the height left between the hint texts
            // and the 50dp rescan text.
            weight = 1f
            topMargin = dip(20)
        }
        addText(getAppString(R.string.bluetooth_pairing_rescan)) {
            textSize = 15f
            textColor = ThemeColors.instance.colorPrimary
            setOnClickListener { onReScanningViewClick() }
        }.lparams(matchParent, dip(50)) { bottomMargin = dip(20) }
    }

    /**
     * 标题与提示按当前 SKU 的设备名
     */
    fun updateTitleAndHint() {
        val deviceName = SkuResourceProviders.getResourceProvider().deviceName
        txtTitle.text = getAppString(R.string.bluetooth_title)
        // The hint resource is a format string whose one placeholder is filled with the current
        // SKU's device name.
        txtHint.text = String.format(getAppString(R.string.bluetooth_pairing_hint), deviceName)
    }

    fun setupAdapter(items: List<BluetoothItem>) {
        // Passes a copy, so later changes to the caller's list object do not reach the adapter.
        // Before createView the adapter is null and this line does nothing.
        adapter?.setItems(ArrayList(items))
        // Guards calls made before createView. An empty list shows the not-found text, and any
        // other list sets it to GONE so it takes no space.
        if (::txtEmpty.isInitialized) {
            txtEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 一台设备：名称与连接状态
     */
    class DeviceItemView(context: Context) : BaseItemView<BluetoothItem>(context) {
        private lateinit var txtName: TextView
        private lateinit var txtStatus: TextView

        init {
            verticalLayout {
                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    txtName = addText {
                        textSize = 16f
                        gravity = Gravity.START
                        isSingleLine = true
                        textColor = ThemeColors.instance.toColorInt("#333333")
                    }.lparams(0, wrapContent) { weight = 1f }
                    txtStatus = addText {
                        textSize = 13f
                    }
                }.lparams(matchParent, dip(60))
                view {
                    backgroundColor = ThemeColors.instance.toColorInt("#efefef")
                }.lparams(matchParent, dip(1))
            }.lparams(matchParent, wrapContent)
        }

        override fun bind(data: BluetoothItem) {
            txtName.text = data.name
            // Each of the three statuses sets both text and color, so a recycled row never keeps
            // the previous device's status color.
            when (data.status) {
                BluetoothItem.Status.CONNECTED -> {
                    txtStatus.text = getAppString(R.string.ai_ling_luka_bluetooth_headset_list_page_text_device_connected)
                    txtStatus.textColor = ThemeColors.instance.colorPrimary
                }
                BluetoothItem.Status.PAIRING -> {
                    txtStatus.text = getAppString(R.string.ai_ling_luka_bluetooth_headset_list_page_text_device_connecting)
                    txtStatus.textColor = ThemeColors.instance.toColorInt("#888888")
                }
                BluetoothItem.Status.DISCONNECTED -> {
                    txtStatus.text = getAppString(R.string.ai_ling_luka_bluetooth_headset_list_page_text_device_unpaired)
                    txtStatus.textColor = ThemeColors.instance.toColorInt("#B3B3B3")
                }
            }
        }
    }
}
