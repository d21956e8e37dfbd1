/*
 * Derives the device country and type. When DeviceInfo2.isValidChannel holds, they are fixed to CN
 * and LUKA. Otherwise the character at the DeviceCodeIndex position in DeviceInfo2.deviceIdentity
 * is mapped, and a space is used when the index is out of range, so the enum lookup falls back to
 * its default. DeviceFeatures fetches and splits the native feature string again on every read.
 */
package ai.ling.lib.skel.repo

import com.netposa.jni.MUtils

object DeviceInfo {

    object DeviceFeatures {
        private val serialKey = "sn"
        private val modelKey = "mn"
        private var deviceTypeKey = "dt"
        private var countryCodeKey = "cc"

        private val features get() =
            MUtils.getDeviceFeature().split(',')

        val deviceTypeCode: String
            get() = findFeatureValue(deviceTypeKey)

        val countryCode: String
            get() = findFeatureValue(countryCodeKey)

        /**
         * Takes the first entry that begins with the key followed by '=', and returns the part
         * after '=' only when the split gives exactly two pieces; for example, "dt=Z" gives "Z",
         * while "dt=a=b" or a missing key gives an empty string.
         */
        private fun findFeatureValue(name: String): String =
            features.find { it.startsWith("$name=") }.orEmpty().split('=').let {
                (if (it.size == 2) it[1] else "")
            }

        override fun toString(): String {
            return features.toString()
        }

    }

    val country: DeviceCountry get() =
        when {
            DeviceInfo2.isValidChannel -> DeviceCountry.CN
            else -> {
                DeviceInfo2.deviceIdentity.let {
                    DeviceCountry.fromDeviceCode(it.getOrElse(DeviceCodeIndex.INDEX_COUNTRY_CODE.index) { ' ' })
                }
            }
        }

    val deviceType: DeviceType get() =
        when {
            DeviceInfo2.isValidChannel -> DeviceType.LUKA
            else -> {
                DeviceInfo2.deviceIdentity.let {
                    DeviceType.fromDeviceCode(it.getOrElse(DeviceCodeIndex.INDEX_DEVICE_TYPE.index) { ' ' })
                }
            }
        }
}
