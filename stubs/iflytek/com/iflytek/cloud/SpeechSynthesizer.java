/* Stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud), a proprietary TTS SDK and service
 * that can't be had here: it keeps its parameters, but every utterance ends with an error and no
 * speech. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int ERROR_NO_ENGINE = 21001;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mHandler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (key != null) {
            mParams.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        mHandler.removeCallbacksAndMessages(null);
        if (listener != null) {
            mHandler.post(() -> listener.onCompleted(new SpeechError(ERROR_NO_ENGINE, "语音合成引擎不可用")));
        }
        return 0;
    }

    /**
     * Pausing and resuming do nothing here, whereas iFlytek's synthesizer pauses and resumes
     * playback. In this stub no speech ever plays.
     */
    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        mHandler.removeCallbacksAndMessages(null);
        return true;
    }
}
