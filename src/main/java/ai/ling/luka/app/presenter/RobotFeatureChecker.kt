/*
 * Answers feature and device checks from values held by AccountManager, with RobotStateManager
 * consulted by one check. The class keeps no state, so each call reads the current values. Many
 * checks compare a RobotFunctionSupportStatus with SUPPORT, and the others test the sku, the
 * region or account flags.
 */
package ai.ling.luka.app.presenter

import account.AccountManager
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import startup.RobotStateManager

class RobotFeatureChecker {

    fun isJflyOrBox(): Boolean {
        return AccountManager.sku == SkuModel.LUKAJFLY ||
                AccountManager.sku == SkuModel.LUKABOX
    }

    fun isAccountFeatureEnabled(): Boolean {
        return AccountManager.isKsResSupported
    }

    fun isFeatureSupported(): Boolean {
        return AccountManager.baiduDiskSupportStatus == RobotFunctionSupportStatus.SUPPORT
    }

    /**
     * Returns the same result as isJflyOrBox.
     */
    fun isJflyOrBoxSku(): Boolean {
        return AccountManager.sku == SkuModel.LUKAJFLY ||
                AccountManager.sku == SkuModel.LUKABOX

    }

    fun isOptionalFeatureVisible(): Boolean {
        val status = AccountManager.albumBoundSupportStatus
        // Before login, or without a child or a robot, the answer is true whatever the status;
        // only a fully set up account depends on albumBoundSupportStatus.
        return if (!AccountManager.isLoggedIn || !AccountManager.hasChild || !AccountManager.hasRobot) {
            true
        } else {
            status == RobotFunctionSupportStatus.SUPPORT
        }

    }

    fun isDeviceFeatureSupported(): Boolean {
        return AccountManager.listTypePlaySupportStatus == RobotFunctionSupportStatus.SUPPORT
    }

    fun isListenDalteNixAvailable(): Boolean {
        val status = AccountManager.listenDalteNixStatus
        // Only the two reasons listed here give false, so VERSION_NOT_SUPPORT, for example, still
        // gives true; isListenDalteNixSupported, by contrast, requires SUPPORT.
        return status != RobotFunctionSupportStatus.REGION_NOT_SUPPORT && status != RobotFunctionSupportStatus.SKU_NOT_SUPPORT
    }

    fun isVersionNotSupported(): Boolean {
        // Reads the same status as isSecondaryStatusSupported but is true only for
        // VERSION_NOT_SUPPORT.
        return AccountManager.autoPlayClassScheduleSupportStatus == RobotFunctionSupportStatus.VERSION_NOT_SUPPORT
    }

    fun isKsMembershipValid(): Boolean {
        return AccountManager.isKsMembershipValid
    }

    fun isPointReadSupported(): Boolean {
        return AccountManager.pointReadSupportStatus == RobotFunctionSupportStatus.SUPPORT
    }

    fun isBaiduDiskCollectionSupported(): Boolean {
        return AccountManager.isBaiduDiskCollectionSupported
    }

    fun isListenDalteNixSupported(): Boolean {
        return AccountManager.listenDalteNixStatus == RobotFunctionSupportStatus.SUPPORT
    }

    fun isCnDeviceSupported(): Boolean {
        // The region must equal "CN" exactly and the sku must be neither LUKABABY nor LUKABOX; a
        // logged-out user gets false.
        return (AccountManager.isLoggedIn && AccountManager.hasChild
                && AccountManager.hasRobot
                && AccountManager.deviceRegion == "CN"
                && AccountManager.sku != SkuModel.LUKABABY
                && AccountManager.sku != SkuModel.LUKABOX)
    }

    fun isCnDeviceSupportedWhenLoggedIn(): Boolean {
        // Works like isCnDeviceSupported with RobotStateManager.isReady() checked first; && stops
        // there, so nothing is read from AccountManager while it is not ready.
        return (RobotStateManager.isReady() && AccountManager.isLoggedIn
                && AccountManager.hasChild
                && AccountManager.hasRobot
                && AccountManager.deviceRegion == "CN"
                && AccountManager.sku != SkuModel.LUKABABY
                && AccountManager.sku != SkuModel.LUKABOX)
    }

    fun isFollowReadSupported(): Boolean {
        return AccountManager.followReadSupportStatus == RobotFunctionSupportStatus.SUPPORT
    }

    fun isSecondaryStatusSupported(): Boolean {
        val status = AccountManager.autoPlayClassScheduleSupportStatus
        // Follows the same pattern as isOptionalFeatureVisible: true unless the account is fully
        // set up, and then only when autoPlayClassScheduleSupportStatus is SUPPORT.
        return if (!AccountManager.isLoggedIn || !AccountManager.hasChild || !AccountManager.hasRobot) {
            true
        } else {
            status == RobotFunctionSupportStatus.SUPPORT
        }

    }

}
