/*
 * Keeps one shared helper over the sensor service and turns accelerometer readings into MOVING or
 * STILL states. start resets the state and the last reading, so the first reading after it only
 * sets a baseline and fires no callback. Each later reading is compared with the one before it.
 * stop unregisters the listener but keeps the state, which the next start resets.
 */
package xyz.soltetix;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and tells its callback when the device starts moving and when it is
 * held still again.
 */
public class DeviceSensorHelper implements SensorEventListener {
    /** Told of each change between moving and still. */
    public interface Callback {
        void onStateChanged(EditorState state);
    }

    /**
     * Measured per axis in the accelerometer's units, metres per second squared.
     */
    static final float MOVE_THRESHOLD = 1.5f;
    private static DeviceSensorHelper instance;
    private final SensorManager sensorManager;
    private Callback callback;
    private EditorState state = EditorState.STILL;
    private float[] last;

    private DeviceSensorHelper(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Only the first call's context is used; every later call returns the same helper.
     */
    public static synchronized DeviceSensorHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSensorHelper(context);
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        last = null;
        state = EditorState.STILL;
        // With no sensor service or no accelerometer, nothing is registered and the state stays
        // STILL.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /** A change of more than the threshold on any axis between two readings counts as moving. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Copied because the event's array may be reused for later readings.
        float[] values = event.values.clone();
        if (last != null) {
            float delta = Math.max(Math.abs(values[0] - last[0]), Math.max(Math.abs(values[1] - last[1]), Math.abs(values[2] - last[2])));
            // A jump from 0 to 2 on one axis gives 2, which counts as moving; a change of exactly
            // 1.5 stays still.
            EditorState now = delta > MOVE_THRESHOLD ? EditorState.MOVING : EditorState.STILL;
            if (now != state) {
                state = now;
                if (callback != null) {
                    callback.onStateChanged(now);
                }
            }
        }
        last = values;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
