package ai.ling.luka.app.model.login

/**
 * Robot Function Support Status
 */
enum class RobotFunctionSupportStatus(val status: Int) {
    /**
     * Full support
     */
    SUPPORT(0),
    /**
     * No support due to system version
     */
    VERSION_NOT_SUPPORT(1),
    /**
     * No support due to hardware
     */
    SKU_NOT_SUPPORT(2),
    /**
     * No support due to region
     */
    REGION_NOT_SUPPORT(3);

    companion object {
        fun fromRawValue(rawValue: Int): RobotFunctionSupportStatus {
            // Codes are unique, so at most one entry matches.
            for (value in RobotFunctionSupportStatus.values()) {
                if (value.status == rawValue) {
                    return value
                }
            }
            // Any unmatched code, such as 4 or -1, becomes SKU_NOT_SUPPORT instead of throwing.
            return SKU_NOT_SUPPORT
        }
    }
}
