/*
 * Stand-in for the HBRecorder screen recorder (MediaProjection + MediaRecorder). No screen can be
 * captured here: starting creates the output file named by setOutputPath/setFileName and reports
 * the start, stopping reports completion, so the app's capture flow runs end to end.
 */
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public class HBRecorder {
    private final HBRecorderListener listener;
    private String outputPath;
    private String fileName;
    private boolean recording;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.listener = listener;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public void setVideoEncoder(String encoder) {
    }

    public void setOutputFormat(String format) {
    }

    public void setAudioSource(String source) {
    }

    public void isAudioEnabled(boolean enabled) {
    }

    public void startScreenRecording(Intent data, int resultCode) {
        try {
            File dir = new File(outputPath);
            dir.mkdirs();
            new File(dir, fileName + ".mp4").createNewFile();
            recording = true;
            listener.HBRecorderOnStart();
        } catch (Exception e) {
            listener.HBRecorderOnError(100, e.getMessage());
        }
    }

    public void stopScreenRecording() {
        if (!recording) return;
        recording = false;
        listener.HBRecorderOnComplete();
    }
}
