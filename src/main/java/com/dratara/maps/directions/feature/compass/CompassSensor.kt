/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and reports it
 * to an OrientationListener. start registers this object for both sensors at game rate, and stop
 * unregisters it. In between, each event smooths its own sensor's vector, rebuilds the rotation
 * matrix from both smoothed vectors and, when that succeeds, sends the heading.
 */
package com.dratara.maps.directions.feature.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class CompassSensor(
    context: Context,
    private val listener: OrientationListener
) : SensorEventListener {

    interface OrientationListener {
        fun onAzimuthChanged(azimuth: Float)
    }

    private val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val accelerometer =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val magnetometer =
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Smoothed sensor vectors. Both start at zero, so getRotationMatrix fails and nothing is
     * reported until enough samples of each sensor have arrived.
     */
    private val accelerometerValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val inclinationMatrix = FloatArray(9)

    private var azimuth = 0f
    private var declination = 0f

    fun start() {
        // A missing sensor is skipped. With either one absent, its vector stays zero, the rotation
        // matrix is never built and no heading is reported.
        accelerometer?.let {
            sensorManager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
        magnetometer?.let {
            sensorManager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Locking on this keeps the filter arrays and matrices consistent if events arrive from
        // more than one thread.
        synchronized(this) {

            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // This low-pass filter keeps 97% of the old value and moves 3% of the remaining
                // gap per sample. For example, starting from 0, a reading of 9.8 gives 0.294.
                val alpha = 0.97f
                accelerometerValues[0] =
                    alpha * accelerometerValues[0] + (1 - alpha) * event.values[0]
                accelerometerValues[1] =
                    alpha * accelerometerValues[1] + (1 - alpha) * event.values[1]
                accelerometerValues[2] =
                    alpha * accelerometerValues[2] + (1 - alpha) * event.values[2]
            }

            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                val alpha = 0.97f
                magneticValues[0] =
                    alpha * magneticValues[0] + (1 - alpha) * event.values[0]
                magneticValues[1] =
                    alpha * magneticValues[1] + (1 - alpha) * event.values[1]
                magneticValues[2] =
                    alpha * magneticValues[2] + (1 - alpha) * event.values[2]
            }

            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                inclinationMatrix,
                accelerometerValues,
                magneticValues
            )

            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)

                val azimuthRad = orientation[0]
                val azimuthDeg =
                    Math.toDegrees(azimuthRad.toDouble()).toFloat() + declination

                // After conversion the azimuth lies in -180..180 degrees; adding 360 and taking
                // the remainder maps it to 0..360, so -90 becomes 270.
                azimuth = (azimuthDeg + 360) % 360

                listener.onAzimuthChanged(azimuth)
            }
        }
    }
}
