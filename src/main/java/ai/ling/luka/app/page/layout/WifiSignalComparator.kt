package ai.ling.luka.app.page.layout

import android.net.wifi.ScanResult
import kotlin.comparisons.compareValues

// Orders scan results by descending signal level.
class WifiSignalComparator : Comparator<ScanResult> {
    override fun compare(a: ScanResult, b: ScanResult): Int {
        return compareValues(b.level, a.level)
    }
}
