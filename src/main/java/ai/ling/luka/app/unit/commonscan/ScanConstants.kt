package ai.ling.luka.app.unit.commonscan

/**
 * Extras of the generic scanner: which kind of code to scan, and the text it read
 */
object ScanConstants {
    fun getScanTypeKey() = "scan_type"
    fun getBarCodeType() = "bar_code"
    fun getQrCodeType() = "qr_code"
    fun getDefaultScanType() = getQrCodeType()
    fun getResultKey() = "scan_result"
}
