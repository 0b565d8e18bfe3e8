// Stand-in for the FFmpeg-for-Android "not supported on this device" exception; never thrown here.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    private static final long serialVersionUID = 1L;

    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
