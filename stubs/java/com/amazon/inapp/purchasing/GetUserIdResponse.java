// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): the answer to initiateGetUserIdRequest.
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {
    public enum GetUserIdRequestStatus { SUCCESSFUL, FAILED }

    private final GetUserIdRequestStatus userIdRequestStatus;
    private final String userId;

    public GetUserIdResponse(GetUserIdRequestStatus userIdRequestStatus, String userId) {
        this.userIdRequestStatus = userIdRequestStatus;
        this.userId = userId;
    }

    public GetUserIdRequestStatus getUserIdRequestStatus() {
        return userIdRequestStatus;
    }

    public String getUserId() {
        return userId;
    }
}
