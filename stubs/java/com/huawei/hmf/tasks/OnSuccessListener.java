// Stand-in for Huawei's hmf tasks (no HMS Core here): told a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
