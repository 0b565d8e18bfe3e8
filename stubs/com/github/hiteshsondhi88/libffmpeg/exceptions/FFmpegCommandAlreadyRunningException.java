// Stand-in for the FFmpeg-for-Android "command already running" exception.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception {
    private static final long serialVersionUID = 1L;

    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
