package ai.ling.luka.app.manager

import ai.ling.luka.app.repo.entity.DeviceVersionEntity
import ai.ling.luka.app.unit.deviceupgrade.DeviceUpgradeActivity

import android.content.Intent

import java.io.Serializable

internal object DeviceVersionSuccess : (DeviceVersionEntity) -> Unit {

    override fun invoke(deviceVersionEntity: DeviceVersionEntity) {

        if (LukaUriDispatcher.contextRef != null) {
            val intent = Intent(LukaUriDispatcher.contextRef?.get(), DeviceUpgradeActivity::class.java)
            intent.putExtra(DeviceUpgradeActivity.keyDeviceVersion, deviceVersionEntity as Serializable)
            LukaUriDispatcher.contextRef?.get()?.startActivity(intent)
            LukaUriDispatcher.contextRef = null
        }
    }
}
