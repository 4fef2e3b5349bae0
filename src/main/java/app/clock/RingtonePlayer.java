/*
 * Plays a looping sound on a dedicated HandlerThread: play and stop only post work, so
 * startPlayback, applyVolume and stopPlayback all run on that one thread and share player and the
 * crescendo fields without locking. Each start first stops the previous sound, then prepares a new
 * MediaPlayer, takes transient alarm-stream audio focus, and fades in by reposting volumeStep
 * every CRESCENDO_STEP_MS.
 */
package app.clock;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

/**
 * The ringtone player (alarm, timer and preview): plays a sound in a loop on the alarm stream, on
 * its own thread, fading in over crescendoMs when that is above 0. A null uri plays the default
 * alarm sound; the silent uri (AlarmUtils.EMPTY_URI) plays nothing.
 */
public final class RingtonePlayer {
    private static final long CRESCENDO_STEP_MS = 50L;

    private final Context context;
    private final Handler handler;
    /**
     * One shared Runnable, so removeCallbacks in stopPlayback can cancel a pending fade step.
     */
    private final Runnable volumeStep = this::applyVolume;
    private MediaPlayer player;
    private long crescendoStart;
    private long crescendoMs;

    public RingtonePlayer(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("RingtonePlayer");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void play(Uri uri, long crescendoMs) {
        handler.post(() -> startPlayback(uri, crescendoMs));
    }

    public void stop() {
        handler.post(this::stopPlayback);
    }

    private void startPlayback(Uri uri, long crescendoMs) {
        stopPlayback();
        if (AlarmUtils.EMPTY_URI.equals(uri)) {
            return;
        }
        Uri source = uri != null ? uri : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Returning true marks the error handled, so MediaPlayer does not also report completion;
        // the player is torn down.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            DebugLog.error("Ringtone player error " + what + "/" + extra);
            stopPlayback();
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, source);
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mediaPlayer.setLooping(true);
            // The blocking prepare runs on the player thread, not on the thread that called play.
            mediaPlayer.prepare();
        } catch (Exception e) {
            DebugLog.logError("Cannot play " + source, e);
            // On failure only the new player is released; player is already null because
            // stopPlayback ran first.
            mediaPlayer.release();
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        player = mediaPlayer;
        this.crescendoMs = crescendoMs;
        // elapsedRealtime is monotonic, so changing the wall clock does not disturb the fade.
        crescendoStart = SystemClock.elapsedRealtime();
        // Sets the first volume before start so the sound does not begin at full level; with
        // crescendoMs 0 or below it is 1 at once.
        applyVolume();
        mediaPlayer.start();
    }

    /** Raises the volume along the crescendo until it is full. */
    private void applyVolume() {
        if (player == null) {
            return;
        }
        float volume = 1f;
        if (crescendoMs > 0) {
            long elapsed = SystemClock.elapsedRealtime() - crescendoStart;
            // Linear ramp: with crescendoMs 10000, after 2500 ms volume is 0.25; at 10000 ms it
            // reaches 1 and reposting stops.
            volume = Math.min(1f, (float) elapsed / crescendoMs);
        }
        player.setVolume(volume, volume);
        if (volume < 1f) {
            handler.postDelayed(volumeStep, CRESCENDO_STEP_MS);
        }
    }

    private void stopPlayback() {
        handler.removeCallbacks(volumeStep);
        if (player == null) {
            return;
        }
        player.stop();
        player.release();
        player = null;
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
    }
}
