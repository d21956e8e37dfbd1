/*
 * Holds a Wifi name and password; two records are equal whenever their names match.
 */
package ai.ling.luka.app.model.entity.ui

data class WifiInfo(
    var wifiName: String = "",
    var password: String = ""
) {
    /**
     * Taken at construction and ignored by equals and hashCode, so records from different times
     * still match.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        return other != null && other is WifiInfo && (this.wifiName == other.wifiName)
    }

    override fun hashCode(): Int {
        return this.wifiName.hashCode()
    }

    override fun toString(): String {
        return """WifiInfo(wifiName=$wifiName, password=$password)"""
    }
}
