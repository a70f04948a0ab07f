package com.appnext.core;

/**
 * Stand-in for Appnext's AppnextError (com.appnext.sdk:native-ads): an error carrying its message.
 */
public class AppnextError {
    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
