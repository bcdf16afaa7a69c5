// Stand-in for Huawei IAP (no HMS Core here): a failed request, with its status code.
package com.huawei.hms.iap;

public class IapApiException extends Exception {
    private final int statusCode;

    public IapApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
