package location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** Receives the device heading: azimuth in degrees from north (0..360), pitch in degrees. */
interface AzimuthListener {
    fun onAzimuthChanged(currentAzimuth: Int, azimuth: Float, pitch: Float)
}

/**
 * The compass heading of the qibla screens, from the accelerometer and the magnetic field sensor.
 * start/stop follow the screen (the map screen calls them update/stopUpdates); every reading goes
 * to [listener].
 */
class LocationUpdater(context: Context) : SensorEventListener {
    var listener: AzimuthListener? = null

    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    /** The last heading reported, in degrees from north. */
    var azimuth = 0f

    fun start(context: Context) {
        val manager = sensorManager ?: return
        manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
        manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    fun update(context: Context) = start(context)

    fun stopUpdates() = stop()

    override fun onSensorChanged(event: SensorEvent) {
        // A light low-pass filter keeps the needle from jittering.
        val alpha = 0.97f
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                for (i in 0..2) gravity[i] = if (hasGravity) alpha * gravity[i] + (1 - alpha) * event.values[i] else event.values[i]
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                for (i in 0..2) geomagnetic[i] = if (hasGeomagnetic) alpha * geomagnetic[i] + (1 - alpha) * event.values[i] else event.values[i]
                hasGeomagnetic = true
            }
            else -> return
        }
        if (!hasGravity || !hasGeomagnetic) return
        val rotation = FloatArray(9)
        val inclination = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        azimuth = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        val pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()
        listener?.onAzimuthChanged(azimuth.toInt(), azimuth, pitch)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
