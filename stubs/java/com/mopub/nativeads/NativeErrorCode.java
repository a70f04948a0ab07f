package com.mopub.nativeads;

/**
 * Stand-in for MoPub's native error codes (com.mopub:mopub-sdk-native-static); only the constants
 * the app and its Appnext adapter use.
 */
public enum NativeErrorCode {
    UNSPECIFIED,
    NETWORK_NO_FILL,
    CONNECTION_ERROR,
    INVALID_RESPONSE,
    NATIVE_ADAPTER_CONFIGURATION_ERROR
}
