// Stand-in for Huawei's hmf tasks (no HMS Core here): told a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
