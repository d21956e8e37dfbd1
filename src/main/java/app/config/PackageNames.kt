/*
 * Package and class names for reaching other apps and services. Each activity name is its package
 * plus ".MainActivity", and two entries are vars that can be reassigned.
 */
package app.config

/**
 * 各应用的包名与类名
 */
object PackageNames {

    private const val mainAppPackage = "ai.ling.luka"

    private const val updatePackage = "ai.ling.update"

    private const val otaPackage = "ai.ling.ota"

    var hardwareTestPackage = "ai.ling.hardware.test"

    val updateMainActivity = "$updatePackage.MainActivity"

    var serialPortServiceClass = "ai.ling.lib.skel.serialport.service.SerialPortService"

    val otaMainActivity = "$otaPackage.MainActivity"
}
