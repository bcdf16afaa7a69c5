/*
 * Keeps the single Application object in a static field set by its constructor, along with the
 * HD3DActivity that installs itself as current, so static code can reach both.
 */
package fr.selretro.HomeDesign3D;

import android.app.Application;

public class SingletonQtApplication extends Application {

    private static SingletonQtApplication mInstance = null;

    private HD3DActivity mCurrentActivity = null;

    // Set here, not in onCreate: a content provider can start before Application.onCreate
    public SingletonQtApplication() {
        mInstance = this;
    }

    public static SingletonQtApplication getInstance() {
        return mInstance;
    }

    public HD3DActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(HD3DActivity activity) {
        mCurrentActivity = activity;
    }
}
