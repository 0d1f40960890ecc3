package com.jalderix.nitro.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Plays sound files on a MediaPlayer and records into files with a MediaRecorder. The play and
 * record timers report positions in milliseconds to their listeners on the main thread, every
 * subscription interval.
 */
public final class HybridSound {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable playTimer = new f_2(this, 6);
    final Runnable recordTimer = new f_2(this, 1);
    MediaPlayer player;
    MediaRecorder recorder;
    String recordPath;
    long recordStart;
    long recordLength;
    long subscriptionMs = 500;
    Function1<? super Integer, ?> playBackListener;
    Function1<? super Integer, ?> recordBackListener;

    public HybridSound(Context context) {
        this.context = context;
    }

    /** The listener is set on the main thread, where the play timer reads it. */
    public void addPlayBackListener(Function1<? super Integer, ?> listener) {
        handler.post(new d_2(this, listener, 1));
    }

    /**
     * Prepares path and starts it once prepared; at its end the listener gets the duration. The
     * player takes over on the main handler, after the steps of a stop called before.
     */
    public void startPlayer(String path) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.setOnPreparedListener(prepared -> handler.post(new d_2(this, prepared, 0)));
        mediaPlayer.setOnCompletionListener(done -> handler.post(new f_2(this, 0)));
        handler.post(() -> {
            HybridSound$stopPlayer$1.b(this);
            player = mediaPlayer;
            mediaPlayer.prepareAsync();
        });
    }

    /** Returns the position where the player paused. */
    public Object pausePlayer() {
        return new a_2(this, 0).invoke();
    }

    /** Returns the position where the player resumed. */
    public Object resumePlayer() {
        return new a_2(this, 1).invoke();
    }

    /** Returns whether there was a player to stop. */
    public Object stopPlayer() {
        return new a_2(this, 2).invoke();
    }

    public Object seekToPlayer(double milliseconds) {
        return new b_2(milliseconds, this).invoke();
    }

    public Object setVolume(double volume) {
        return new b_2(this, volume, 1).invoke();
    }

    public Object setSubscriptionDuration(double seconds) {
        return new b_2(this, seconds, 2).invoke();
    }

    /**
     * Records from the microphone into a new file in the cache folder and returns its path. The
     * listener takes over on the main handler, after the steps of a stop called before.
     */
    public String startRecorder(Function1<? super Integer, ?> listener) throws IOException {
        File file = File.createTempFile("sound", ".mp4", context.getCacheDir());
        MediaRecorder mediaRecorder = new MediaRecorder(context);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(file.getPath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        recorder = mediaRecorder;
        recordPath = file.getPath();
        recordStart = SystemClock.elapsedRealtime();
        handler.post(() -> {
            recordBackListener = listener;
            recordTimer.run();
        });
        return recordPath;
    }

    /** Returns the path of the recording. */
    public Object stopRecorder() {
        return new a_2(this, 3).invoke();
    }

    /** Releases the player and the recorder. */
    public void dispose() {
        handler.post(new f_2(this, 5));
    }

    void startPlayTimer() {
        handler.removeCallbacks(playTimer);
        handler.post(playTimer);
    }

    static Object a(HybridSound sound) {
        sound.player.pause();
        sound.handler.removeCallbacks(sound.playTimer);
        return sound.player.getCurrentPosition();
    }

    static Object b(HybridSound sound) {
        sound.player.start();
        sound.startPlayTimer();
        return sound.player.getCurrentPosition();
    }

    static Object f(HybridSound sound) {
        sound.handler.post(new f_2(sound, 2));
        sound.handler.post(new f_2(sound, 3));
        return sound.player != null;
    }

    static Object i(HybridSound sound) {
        sound.recorder.stop();
        sound.recorder.release();
        sound.recorder = null;
        sound.recordLength = SystemClock.elapsedRealtime() - sound.recordStart;
        sound.handler.post(new f_2(sound, 4));
        return sound.recordPath;
    }

    static Object c(double milliseconds, HybridSound sound) {
        sound.player.seekTo((int) milliseconds);
        return (int) milliseconds;
    }

    static Object g(double volume, HybridSound sound) {
        sound.player.setVolume((float) volume, (float) volume);
        return volume;
    }

    static Object h(double seconds, HybridSound sound) {
        sound.subscriptionMs = Math.round(seconds * 1000);
        return sound.subscriptionMs;
    }

    static void d(HybridSound sound, Function1<? super Integer, ?> listener) {
        sound.playBackListener = listener;
    }

    static void e(HybridSound sound) {
        sound.handler.removeCallbacks(sound.playTimer);
        sound.handler.removeCallbacks(sound.recordTimer);
        if (sound.player != null) {
            sound.player.release();
            sound.player = null;
        }
        if (sound.recorder != null) {
            sound.recorder.release();
            sound.recorder = null;
        }
    }
}
