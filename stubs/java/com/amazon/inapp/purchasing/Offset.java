// Stand-in for the Amazon Appstore IAP v1 SDK (no Appstore here): where purchase updates start.
package com.amazon.inapp.purchasing;

public enum Offset {
    BEGINNING
}
