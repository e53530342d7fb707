/* Stand-in for iFlytek's SpeechError (com.iflytek.cloud), a proprietary TTS SDK no registry serves. */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int mErrorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
