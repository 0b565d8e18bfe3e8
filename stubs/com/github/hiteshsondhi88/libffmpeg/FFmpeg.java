// Stand-in for FFmpeg for Android: runs the system's ffmpeg program
// (/usr/bin/ffmpeg) one command at a time and reports back on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * This runs whatever ffmpeg program is installed at the fixed path /usr/bin/ffmpeg, whereas the
 * library installs and runs a binary shipped inside the app; the Context given to getInstance is
 * ignored here.
 */
public class FFmpeg {
    public static final String BINARY = "/usr/bin/ffmpeg";

    private static FFmpeg instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean running;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** "Loads the binary": reports whether the ffmpeg program is there. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // Unlike the library, this never throws FFmpegNotSupportedException and does not check the
        // device's CPU; it only checks that the file can be executed, and calls the handler at
        // once on the caller's thread.
        if (new File(BINARY).canExecute()) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
    }

    /** Starts ffmpeg with these arguments in the background; one command at a time. */
    public void execute(String[] args, ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        synchronized (this) {
            if (running) {
                throw new FFmpegCommandAlreadyRunningException("FFmpeg command already running");
            }
            running = true;
        }
        new Thread(() -> run(args, handler), "ffmpeg").start();
    }

    private void run(String[] args, ExecuteBinaryResponseHandler handler) {
        main.post(handler::onStart);
        StringBuilder output = new StringBuilder();
        int exitCode;
        try {
            List<String> command = new ArrayList<>();
            command.add(BINARY);
            command.addAll(Arrays.asList(args));
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .start();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Progress lines end with \r, the others with \n: both end a line.
            StringBuilder line = new StringBuilder();
            int ch;
            while ((ch = reader.read()) != -1) {
                if (ch == '\r' || ch == '\n') {
                    deliverLine(line, output, handler);
                } else {
                    line.append((char) ch);
                }
            }
            deliverLine(line, output, handler);
            exitCode = process.waitFor();
        } catch (IOException e) {
            output.append(e).append('\n');
            exitCode = -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            output.append(e).append('\n');
            exitCode = -1;
        }
        String result = output.toString();
        boolean succeeded = exitCode == 0;
        // Finished before the callbacks run: onFinish() may start the next command right away.
        synchronized (this) {
            running = false;
        }
        main.post(() -> {
            if (succeeded) {
                handler.onSuccess(result);
            } else {
                handler.onFailure(result);
            }
            handler.onFinish();
        });
    }

    private void deliverLine(StringBuilder line, StringBuilder output,
                             ExecuteBinaryResponseHandler handler) {
        if (line.length() == 0) {
            return;
        }
        String text = line.toString();
        line.setLength(0);
        output.append(text).append('\n');
        main.post(() -> handler.onProgress(text));
    }
}
