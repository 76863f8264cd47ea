/*
 * Plays short UI sounds through one lazily created, process-wide SoundPool. getInstance builds the
 * instance with double-checked locking. The constructor loads the sound resources and keeps their
 * ids. playSound skips playback when the "sound" setting is off.
 */
package timestable.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.veltario.timestable.R;

public final class SoundPlayer {
    public Context context;
    public SharedPreferences settings;
    public SoundPool soundPool;
    /**
     * Each id starts at 1; if a load throws, that id and all later ones keep this value.
     */
    public int successSoundId = 1;
    public int chatSoundId = 1;
    public int swipeSoundId = 1;
    public int popupSoundId = 1;
    public int bongoSoundId = 1;

    /**
     * volatile so that a thread reading it without the lock sees a fully built instance.
     */
    public static volatile SoundPlayer Instance = null;

    public SoundPlayer(Context context) {
        this.context = context;
        settings = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        AudioAttributes attributes =
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
        soundPool =
                new SoundPool.Builder()
                        .setMaxStreams(6)
                        .setAudioAttributes(attributes)
                        .build();
        try {
            successSoundId = soundPool.load(this.context, R.raw.app_tone_success, 1);
            chatSoundId = soundPool.load(this.context, R.raw.app_tone_facebook_chat_01, 1);
            swipeSoundId = soundPool.load(this.context, R.raw.app_sound_swipe_up, 1);
            // No field keeps the ids from these two loads.
            soundPool.load(this.context, R.raw.app_tone_complete, 1);
            soundPool.load(this.context, R.raw.app_tone_facebook_chpook, 1);
            popupSoundId = soundPool.load(this.context, R.raw.app_tone_popup, 1);
            bongoSoundId = soundPool.load(this.context, R.raw.huawei_p8___bongo, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void playSound(int sound) {
        // Sound defaults to on when the setting is missing. An id of 0 is never played.
        if (settings.getBoolean("sound", true)) {
            if (soundPool != null && sound != 0) {
                // Full volume on both channels, priority 0, no loop, normal rate.
                soundPool.play(sound, 1, 1, 0, 0, 1);
            }
        }
    }

    public static SoundPlayer getInstance(Context context){
        SoundPlayer localInstance = Instance;
        if (localInstance == null) {
            synchronized (SoundPlayer.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    // The first caller's context is kept for the lifetime of the instance;
                    // contexts passed by later calls are ignored.
                    Instance = localInstance = new SoundPlayer(context);
                }
            }
        }
        return localInstance;
    }

    public final void playSwipeSound() {
        playSound(swipeSoundId);
    }
}
