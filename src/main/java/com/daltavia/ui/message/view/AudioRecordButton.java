/*
 * AudioRecordButton: the chat's hold-to-talk button. Pressing it asks the listener whether a
 * recording may start (canStartRecord); if so it records the microphone (MediaRecorder, AAC) into
 * a file in the cache dir. Releasing it ends the recording and hands the file and its length in
 * seconds to onRecordFinished; a cancelled touch drops the file. Each change of state goes to
 * onStateChanged.
 */
package com.daltavia.ui.message.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

public class AudioRecordButton extends Button {

    public enum RecordState { IDLE, RECORDING, CANCELED }

    public interface Listener {
        /** Whether a recording may start now (false keeps the button idle). */
        boolean canStartRecord();

        /** A finished recording: its file and its length in seconds. */
        void onRecordFinished(Uri uri, int duration);

        void onStateChanged(RecordState type);
    }

    private Listener listener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null && listener.canStartRecord()) {
                    start();
                }
                return true;
            case MotionEvent.ACTION_UP:
                finish(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finish(true);
                return true;
            default:
                return true;
        }
    }

    private void start() {
        file = new File(getContext().getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        setText("松开 结束");
        changeState(RecordState.RECORDING);
    }

    private void finish(boolean cancel) {
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was written: nothing to send.
            recorded = false;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        if (cancel || !recorded) {
            file.delete();
            changeState(RecordState.CANCELED);
        } else if (listener != null) {
            int seconds = (int) Math.max(1, Math.round((SystemClock.elapsedRealtime() - startedAt) / 1000.0));
            listener.onRecordFinished(Uri.fromFile(file), seconds);
        }
        changeState(RecordState.IDLE);
    }

    private void changeState(RecordState state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
