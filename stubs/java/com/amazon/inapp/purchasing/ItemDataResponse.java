// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): the answer to initiateItemDataRequest.
package com.amazon.inapp.purchasing;

import java.util.Map;
import java.util.Set;

public class ItemDataResponse {
    public enum ItemDataRequestStatus { SUCCESSFUL, SUCCESSFUL_WITH_UNAVAILABLE_SKUS, FAILED }

    private final ItemDataRequestStatus itemDataRequestStatus;
    private final Set<String> unavailableSkus;
    private final Map<String, Item> itemData;

    public ItemDataResponse(ItemDataRequestStatus itemDataRequestStatus, Set<String> unavailableSkus, Map<String, Item> itemData) {
        this.itemDataRequestStatus = itemDataRequestStatus;
        this.unavailableSkus = unavailableSkus;
        this.itemData = itemData;
    }

    public ItemDataRequestStatus getItemDataRequestStatus() {
        return itemDataRequestStatus;
    }

    public Set<String> getUnavailableSkus() {
        return unavailableSkus;
    }

    public Map<String, Item> getItemData() {
        return itemData;
    }
}
