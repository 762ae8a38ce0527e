/*
 * Wraps the system AudioManager and acts only on the music stream (STREAM_MUSIC). The AudioManager
 * is fetched once in the constructor and is the only shared state, so each method is a single
 * independent call that sets or steps that stream's volume.
 */
package com.prividor.carcheck.tpms.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioHelper {
    private AudioManager audioManager;
    /**
     * Measured in the stream's volume steps as reported by getStreamVolume, not as a percentage of
     * the maximum.
     */
    private final int DESIRED_MIN_VOLUME = 5;

    public AudioHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setMediaVolumeMin() {
        // Sets the level to 0 rather than muting, and FLAG_PLAY_SOUND asks the system to play its
        // volume feedback sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                0, AudioManager.FLAG_PLAY_SOUND);
    }

    public void ensureMinimumVolume() {
        int currentVolume = audioManager.getStreamVolume(
                AudioManager.STREAM_MUSIC);
        // Only raises the volume, never lowers it: a level of 3 becomes 5, while 7 stays 7; flags
        // are 0, so no sound or UI is shown.
        if (currentVolume < DESIRED_MIN_VOLUME)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    DESIRED_MIN_VOLUME, 0);
    }

    public void setMediaVolumeMax() {
        // The maximum is queried each time because the number of steps differs between devices.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                AudioManager.FLAG_PLAY_SOUND);
    }

    public void decreaseMediaVolume() {
        // Moves one step per call; calling it repeatedly steps down until 0.
        audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_PLAY_SOUND);
    }

    public void increaseMediaVolume() {
        audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_PLAY_SOUND);
    }

    public void muteMediaVolume() {
        audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE,
                AudioManager.FLAG_PLAY_SOUND);
    }

    public void unmuteMediaVolume() {
        audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE,
                AudioManager.FLAG_PLAY_SOUND);
    }
}
