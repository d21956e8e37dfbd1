package ai.ling.lib.skel.repo

// device type and production batch are located relative to the end of the device identity
enum class DeviceCodeIndex(val index: Int) {
    INDEX_COUNTRY_CODE(1),
    INDEX_CUSTOM_MADE(2),
    /**
     * Computed once at class load; a 10-character identity gives 7.
     */
    INDEX_DEVICE_TYPE(DeviceInfo2.deviceIdentity.drop(2).lastIndex),
    INDEX_PRODUCTION_BATCH(DeviceInfo2.deviceIdentity.drop(1).lastIndex);
}
