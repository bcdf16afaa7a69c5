package fr.selretro.HomeDesign3D;

import android.util.Log;

import java.util.Arrays;

public class PlatformSpecifications {

    private static final String CLASS_NAME = "PlatformSpecifications";

    // No analytics library in this project: the event goes to the Android log
    public static void analyticsLogEvent(String event, String[] keysAndValues, int value) {
        Log.i(CLASS_NAME, "analyticsLogEvent " + event + " " + Arrays.toString(keysAndValues) + " value: " + value);
    }
}
