/*
 * Serializes five user and device fields into a JSON list of QYUserInfoData entries. Each entry
 * takes its key, index and label from a QYUserInfoDataType and its text from the caller.
 */
package ai.ling.luka.app.utils

import ai.ling.api.type.SkuEnum
import ai.ling.luka.app.model.entity.QYUserInfoData
import ai.ling.luka.app.model.entity.QYUserInfoDataType
import ai.ling.luka.app.model.entity.ui.SkuModel

object UserInfoJsonBuilder {
    private fun createUserInfoData(type: QYUserInfoDataType, value: String): QYUserInfoData {
        // Every entry gets false and null for the third and sixth arguments; only key, value,
        // index and label vary.
        return QYUserInfoData(
            type.key,
            value,
            false,
            type.index,
            type.label,
            null
        )
    }

    private fun toSkuEnum(skuModel: SkuModel): SkuEnum {
        // This when is exhaustive, so a new SkuModel value needs a branch here before the code
        // compiles.
        return when (skuModel) {
            SkuModel.LUKABABY -> SkuEnum.LUKA_BABY
            SkuModel.LUKAHERO -> SkuEnum.LUKA_HERO
            SkuModel.LUKAHEROS -> SkuEnum.LUKA_HERO_S
            SkuModel.LUKA -> SkuEnum.LUKA
            SkuModel.LUKAMINI -> SkuEnum.LUKA_MINI
            SkuModel.LUKAJFLY -> SkuEnum.LUKA_JFLY
            SkuModel.LUKABOX -> SkuEnum.LUKA_BOX
            SkuModel.LUKA_HERO_S_S2_PRO -> SkuEnum.LUKA_HERO_S_S2_PRO
            SkuModel.LUKA_HERO_S_S2_MAX -> SkuEnum.LUKA_HERO_S_S2_MAX
            SkuModel.UNKNOWN -> SkuEnum.`$UNKNOWN`
        }
    }

    fun buildUserInfoJson(
        userName: String,
        phoneNum: String,
        deviceId: String,
        deviceType: SkuModel,
        birthday: String
    ): String {
        // The list order fixes the JSON order: name, phone, device id, device type, birthday.
        return JsonUtils.toJson(
            mutableListOf(
                createUserInfoData(QYUserInfoDataType.UserName, userName),
                createUserInfoData(QYUserInfoDataType.UserPhone, phoneNum),
                createUserInfoData(QYUserInfoDataType.DeviceId, deviceId),
                createUserInfoData(QYUserInfoDataType.DeviceType, toSkuEnum(deviceType).name),
                createUserInfoData(QYUserInfoDataType.Birthday, birthday)
            )
        )
    }
}
