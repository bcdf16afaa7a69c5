// Stand-in for Huawei's HMS Status (no HMS Core here): a resolution is the payment screen, started for result.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {
    private final Intent resolution;

    public Status(Intent resolution) {
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, requestCode);
    }
}
