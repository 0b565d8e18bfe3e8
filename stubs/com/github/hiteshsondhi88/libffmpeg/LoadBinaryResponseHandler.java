// Stand-in for the FFmpeg-for-Android "load binary" callbacks: onFailure() when the
// ffmpeg program is missing, onSuccess() when it is there.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onFailure() {
    }

    public void onSuccess() {
    }
}
