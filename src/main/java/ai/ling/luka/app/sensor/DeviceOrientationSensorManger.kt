/*
 * Streams readings from the default orientation sensor to one callback. start registers this
 * object with the SensorManager, onSensorChanged forwards the values of each matching event, and
 * stop unregisters it.
 */
package ai.ling.luka.app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 负责管理方向传感器的类
 */
class DeviceOrientationSensorManger(context: Context?): SensorEventListener {

    private val sensorManager: SensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var sensor: Sensor? = null
    /**
     * Because the default does nothing, events that arrive before setOrientationListener is called
     * are dropped.
     */
    private var orientationListener: ((FloatArray) -> Unit) = {whenChanged: FloatArray -> }

    fun setOrientationListener(listener: (FloatArray) -> Unit) {
        orientationListener = listener
    }

    fun start() {
        // This is null when the device has no such sensor, and registration is then skipped.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensor?.run {
            sensorManager.registerListener(this@DeviceOrientationSensorManger, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stop() {
        sensor?.run {
            sensorManager.unregisterListener(this@DeviceOrientationSensorManger)
            sensor = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // Every event is forwarded, even when its values have not changed.
            val whenChange = event.values
            orientationListener(whenChange)
        }

    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
