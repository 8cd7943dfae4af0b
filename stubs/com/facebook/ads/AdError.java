// Stand-in for Meta Audience Network (com.facebook.ads), an ad service that is not rebuilt here: why a
// load failed.
package com.facebook.ads;

/**
 * Has no getErrorCode or getErrorMessage, which the real class has.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
