/* Stand-in for iFlytek's InitListener (com.iflytek.cloud), a proprietary TTS SDK no registry serves. */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
