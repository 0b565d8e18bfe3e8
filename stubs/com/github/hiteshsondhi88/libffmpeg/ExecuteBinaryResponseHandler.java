// Stand-in for the FFmpeg-for-Android command callbacks, all run on the main looper: onStart(),
// onProgress(line) per output line, then onSuccess(output) or onFailure(output), then onFinish().
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onFailure(String output) {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }
}
