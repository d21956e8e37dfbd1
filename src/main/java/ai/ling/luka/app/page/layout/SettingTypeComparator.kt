/*
 * Orders DeviceControlSetting items by the declaration order of their settingType enum. A null
 * argument or any other type makes the cast throw.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DeviceControlSetting

class SettingTypeComparator<T> : Comparator<Any> {

    override fun compare(left: Any?, right: Any?): Int {
        return compareValues(
            (left as DeviceControlSetting).settingType.ordinal,
            (right as DeviceControlSetting).settingType.ordinal
        )
    }
}
