package com.mopub.mobileads;

/**
 * Stand-in for MoPub's MoPubErrorCode (com.mopub:mopub-sdk-base); only the code the stand-ins
 * report.
 */
public enum MoPubErrorCode {
    NETWORK_NO_FILL
}
