/*
 * Plays files on a MediaPlayer and records into cache files with a MediaRecorder, with most state
 * changes running on the main looper. The public calls build the player or recorder on the calling
 * thread and post the hand-over to one main-thread handler. The static helpers take the instance
 * as an argument, so step objects such as SoundArgumentStep can call them. Two fixed Runnables,
 * playTimer and recordTimer, report progress by reposting themselves every subscriptionMs and are
 * cancelled with removeCallbacks. Because all work goes through one handler in post order, steps
 * posted by an earlier stop run before a later start's hand-over.
 */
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
    /**
     * Bound to the main looper, so every posted step and both timers run on the main thread one at
     * a time, in post order.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both timers are kept as single instances so that removeCallbacks can find and cancel the
     * exact posts made with them.
     */
    final Runnable playTimer = new SoundStep(this, 6);
    final Runnable recordTimer = new SoundStep(this, 1);
    MediaPlayer player;
    MediaRecorder recorder;
    String recordPath;
    /**
     * Taken from elapsedRealtime, so the reported times are milliseconds since recording began and
     * do not move with wall-clock changes.
     */
    long recordStart;
    /**
     * Set when recording stops; reportRecordLength reports it once.
     */
    long recordLength;
    /**
     * Tick interval shared by both timers; for example, setSubscriptionDuration(0.25) makes it
     * 250.
     */
    long subscriptionMs = 500;
    /**
     * Read by the play timer on the main thread; while it is null, ticks still run but report
     * nothing.
     */
    Function1<? super Integer, ?> playBackListener;
    Function1<? super Integer, ?> recordBackListener;

    public HybridSound(Context context) {
        this.context = context;
    }

    /** The listener is set on the main thread, where the play timer reads it. */
    public void addPlayBackListener(Function1<? super Integer, ?> listener) {
        handler.post(new SoundArgumentStep(this, listener, 1));
    }

    /**
     * Prepares path and starts it once prepared; at its end the listener gets the duration. The
     * player takes over on the main handler, after the steps of a stop called before.
     */
    public void startPlayer(String path) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // setDataSource runs on the calling thread and throws IOException there, before anything
        // is posted, leaving the current player untouched.
        mediaPlayer.setDataSource(path);
        // Both callbacks are posted back to the main handler, so the field access they lead to
        // stays on the main thread.
        mediaPlayer.setOnPreparedListener(prepared -> handler.post(new SoundArgumentStep(this, prepared, 0)));
        mediaPlayer.setOnCompletionListener(done -> handler.post(new SoundStep(this, 0)));
        handler.post(() -> {
            // The earlier player is released first, so at most one MediaPlayer is held at a time.
            releasePlayer(this);
            player = mediaPlayer;
            // prepareAsync returns at once; playback starts in onPrepared after the prepared
            // callback is posted back with selector 0.
            mediaPlayer.prepareAsync();
        });
    }

    /** Returns the position where the player paused. */
    public Object pausePlayer() {
        return new SoundCommand(this, 0).invoke();
    }

    /** Returns the position where the player resumed. */
    public Object resumePlayer() {
        return new SoundCommand(this, 1).invoke();
    }

    /** Returns whether there was a player to stop. */
    public Object stopPlayer() {
        return new SoundCommand(this, 2).invoke();
    }

    public Object seekToPlayer(double milliseconds) {
        return new SoundValueCommand(milliseconds, this).invoke();
    }

    public Object setVolume(double volume) {
        return new SoundValueCommand(this, volume, 1).invoke();
    }

    public Object setSubscriptionDuration(double seconds) {
        return new SoundValueCommand(this, seconds, 2).invoke();
    }

    /**
     * Records from the microphone into a new file in the cache folder and returns its path. The
     * listener takes over on the main handler, after the steps of a stop called before.
     */
    public String startRecorder(Function1<? super Integer, ?> listener) throws IOException {
        // createTempFile makes a new file with a unique name in the cache folder, so recordings do
        // not overwrite each other.
        File file = File.createTempFile("sound", ".mp4", context.getCacheDir());
        MediaRecorder mediaRecorder = new MediaRecorder(context);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(file.getPath());
        // MediaRecorder needs this order: source, then format, then encoder and file, then prepare
        // and start; any of these can throw on the calling thread before any field is set.
        mediaRecorder.prepare();
        mediaRecorder.start();
        // These fields are set on the calling thread, while the listener is set later on the main
        // handler.
        recorder = mediaRecorder;
        recordPath = file.getPath();
        recordStart = SystemClock.elapsedRealtime();
        handler.post(() -> {
            recordBackListener = listener;
            // Runs the timer once directly, so the first report comes right away and the next ones
            // follow every subscriptionMs.
            recordTimer.run();
        });
        return recordPath;
    }

    /** Returns the path of the recording. */
    public Object stopRecorder() {
        return new SoundCommand(this, 3).invoke();
    }

    /** Releases the player and the recorder. */
    public void dispose() {
        handler.post(new SoundStep(this, 5));
    }

    void startPlayTimer() {
        // Removing before posting keeps at most one play tick queued; for example, resuming twice
        // leaves one loop, not two.
        handler.removeCallbacks(playTimer);
        handler.post(playTimer);
    }

    static Object pause(HybridSound sound) {
        // Requires a current player; with none, player.pause() throws NullPointerException.
        sound.player.pause();
        // Only the timer is removed; the listener stays, so resuming restarts the reports.
        sound.handler.removeCallbacks(sound.playTimer);
        // The position is read after pausing, so it is where playback stopped.
        return sound.player.getCurrentPosition();
    }

    static Object resume(HybridSound sound) {
        sound.player.start();
        sound.startPlayTimer();
        return sound.player.getCurrentPosition();
    }

    static Object stop(HybridSound sound) {
        // Both steps are posted in order, not run now, so the stop takes effect after steps
        // already queued.
        sound.handler.post(new SoundStep(sound, 2));
        sound.handler.post(new SoundStep(sound, 3));
        // Reads player on the calling thread, before the posted steps run.
        return sound.player != null;
    }

    static Object finishRecording(HybridSound sound) {
        // stop and release run on the calling thread and require a recorder, such as the one
        // startRecorder set.
        sound.recorder.stop();
        sound.recorder.release();
        sound.recorder = null;
        // For example, a start at 10_000 and a stop at 13_500 in elapsed time give 3500 ms.
        sound.recordLength = SystemClock.elapsedRealtime() - sound.recordStart;
        // recordLength is set before this post, so any step that runs later reads the final
        // length.
        sound.handler.post(new SoundStep(sound, 4));
        return sound.recordPath;
    }

    static Object seekTo(double milliseconds, HybridSound sound) {
        // The cast truncates toward zero; for example, 1500.9 seeks to 1500, and that truncated
        // value is returned.
        sound.player.seekTo((int) milliseconds);
        return (int) milliseconds;
    }

    static Object applyVolume(double volume, HybridSound sound) {
        // The same volume goes to the left and right channels, narrowed from double to float;
        // MediaPlayer takes values from 0 to 1.
        sound.player.setVolume((float) volume, (float) volume);
        return volume;
    }

    static Object applySubscriptionDuration(double seconds, HybridSound sound) {
        // Rounded to whole milliseconds; for example, 1.2345 s gives 1235, and values under 0.0005
        // s give 0, so the timers repost with no delay.
        sound.subscriptionMs = Math.round(seconds * 1000);
        return sound.subscriptionMs;
    }

    static void setPlayBackListener(HybridSound sound, Function1<? super Integer, ?> listener) {
        sound.playBackListener = listener;
    }

    static void releaseAll(HybridSound sound) {
        // Both timers are cancelled before the releases, so no tick runs against a released player
        // or recorder.
        sound.handler.removeCallbacks(sound.playTimer);
        sound.handler.removeCallbacks(sound.recordTimer);
        releasePlayer(sound);
        if (sound.recorder != null) {
            // The recorder is released without calling stop first.
            sound.recorder.release();
            sound.recorder = null;
        }
    }

    /** Playback ended: the timer stops, the listener gets the duration, the player is released. */
    static void onPlaybackComplete(HybridSound sound) {
        // The timer is removed before the null check, so its loop ends even when the player is
        // already gone.
        sound.handler.removeCallbacks(sound.playTimer);
        if (sound.player == null) return;
        // getDuration is read before release, because a released player can no longer be queried.
        if (sound.playBackListener != null) sound.playBackListener.invoke(sound.player.getDuration());
        sound.player.release();
        sound.player = null;
    }

    static void onPrepared(HybridSound sound, MediaPlayer player) {
        // Starts the player handed in by the prepared callback, then begins the ticks.
        player.start();
        sound.startPlayTimer();
    }

    /** Reports the player's position and comes back after the subscription interval. */
    static void playTick(HybridSound sound) {
        // A null player ends the loop: nothing is reposted, so releasing the player stops the
        // ticks.
        if (sound.player == null) return;
        if (sound.playBackListener != null) sound.playBackListener.invoke(sound.player.getCurrentPosition());
        // Reposts itself; for example, with subscriptionMs 500 the listener hears about twice a
        // second.
        sound.handler.postDelayed(sound.playTimer, sound.subscriptionMs);
    }

    /** Reports the time recorded so far and comes back after the subscription interval. */
    static void recordTick(HybridSound sound) {
        // A null recorder ends the loop in the same way, so finishRecording and releaseAll stop
        // the record ticks.
        if (sound.recorder == null) return;
        if (sound.recordBackListener != null) {
            // Milliseconds since recordStart, narrowed to int.
            sound.recordBackListener.invoke((int) (SystemClock.elapsedRealtime() - sound.recordStart));
        }
        sound.handler.postDelayed(sound.recordTimer, sound.subscriptionMs);
    }

    /** Stops the play timer and the playback. */
    static void stopPlayback(HybridSound sound) {
        sound.handler.removeCallbacks(sound.playTimer);
        // The player is still held after stop; releasePlayer frees it.
        if (sound.player != null) sound.player.stop();
    }

    /** Releases the player. */
    static void releasePlayer(HybridSound sound) {
        if (sound.player == null) return;
        sound.player.release();
        sound.player = null;
    }

    /** Stops the record timer and reports the recording's whole length. */
    static void reportRecordLength(HybridSound sound) {
        sound.handler.removeCallbacks(sound.recordTimer);
        // The listener is cleared after this final call, so a later report reaches no one.
        if (sound.recordBackListener != null) sound.recordBackListener.invoke((int) sound.recordLength);
        sound.recordBackListener = null;
    }
}
