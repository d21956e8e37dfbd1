/*
 * Reports ambient light in lux to one callback, but only when the reading changes. start registers
 * with the default light sensor, onSensorChanged filters out repeats, and stop unregisters.
 */
package ai.ling.luka.app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 负责管理光线传感器
 */
class LightSensorManager(context: Context?): SensorEventListener {

    private val sensorManager: SensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var sensor: Sensor? = null
    /**
     * Starting at -1 lets the first real reading pass. stop does not reset it, so after a restart
     * a reading equal to the last one is not sent again.
     */
    private var lastLux: Float = -1f
    private var listener: ((Float) -> Unit) = {whenChange: Float -> }

    fun setLightListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    fun start() {
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        sensor?.run {
            sensorManager.registerListener(this@LightSensorManager, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stop() {
        sensor?.run {
            sensorManager.unregisterListener(this@LightSensorManager)
            sensor = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_LIGHT) {
            val lux = event.values[0]
            // For example, readings 120, 120, 95 call the listener with 120 and then 95.
            if (lux != lastLux) {
                lastLux = lux
                listener(lux)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
