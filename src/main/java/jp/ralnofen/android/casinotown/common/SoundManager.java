package jp.ralnofen.android.casinotown.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.HashMap;

// manage sound effects and music
public final class SoundManager {
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> soundIds;
	private int[] streamIds;
	private float effectVolume;
	/** The music level last asked for, applied again to each new track's player. */
	private float musicVolume;
	private MediaPlayer player;
	private Context context;
	private AudioManager audioManager;
	private int playPosition = 0;
	/**
	 * currentResId starts at 65535 so that the first playMusic call never matches it.
	 */
	private int currentResId = 65535;

	public SoundManager(Context context) {
		this.context = context;
		this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		player = new MediaPlayer();
		setMusicVolume(1.0f);
		setEffectVolume(1.0f);
	}

	public static void releaseSoundPool() {
		soundPool.release();
	}

	// manage music
	public final void playMusic(Context context, int resId) {
		try {
			if (player == null) {
				player = new MediaPlayer();
			}
	     
			// Asking for the track that is already loaded does nothing, so the music does not
			// restart.
			if (this.currentResId == resId) {
				return;
			}
			currentResId = resId;
			// The old player is released (a second release does nothing), not just reset.
			player.release();

			// create makes a new player at the level last set. Looping is turned on, but
			// playback starts only when resumeMusic is called.
			player = MediaPlayer.create(context, resId);
			player.setLooping(true);
			setMusicVolume(musicVolume);
			return;
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		} catch(IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public final void resumeMusic() {
		if (player == null || player.isPlaying()) {
			return;
		}
		player.seekTo(playPosition);
		player.start();
	}

	public final void releaseMusic() {
		player.release();
	}

	// マナーモード時は音量 0
	public final void setMusicVolume(float musicVolume) {
		float volume;
		this.musicVolume = musicVolume;
		// In silent mode music is muted whatever level is requested.
		if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			volume = 0.0f;
		} else {
			volume = musicVolume;
		}
		player.setVolume(volume, volume);
	}

	// manage effects
	public final void loadEffects(Context context, int[] resIds) {
		int length = resIds.length;
		// There is one stream per effect, on the music stream.
		soundPool = new SoundPool(length, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
		streamIds = new int[length];	// = effect file lengths
		for (int i = 0; i < length; i++) {
			soundIds.put(i, soundPool.load(context, resIds[i], 1));
		}
	}

	public final void setEffectVolume(float newVolume) {
		float volume;
		if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			volume = 0.0f;
		} else {
			volume = newVolume;
		}
		effectVolume = volume;
	}

	public final void applyEffectVolume(float newVolume) {
		int[] ids = streamIds;
		int length = ids.length;
		int i = 0;
		while (true) {
			if (i >= length) {
				return;
			} else {
				int streamId = ids[i];
				float volume;
				if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
					volume = 0.0f;
				} else {
					volume = newVolume;
				}
				this.effectVolume = volume;
				// This applies to the stream ids from the last play of each effect. An id of 0
				// means the effect has not been played yet.
				soundPool.setVolume(streamId, effectVolume, effectVolume);
			}
			++i;
		}
	}

	public final void playEffect(int index) {
		// index must be below the count passed to loadEffects. The new stream id replaces the
		// previous one for that effect.
		streamIds[index] = soundPool.play(soundIds.get(index), effectVolume, effectVolume, 0, 0, 1.0f);
	}
	
	public final void stopEffects() {
		// Stops the stream of each effect's last play; an id of 0 is no stream and is ignored.
		for (int i = 0; i < streamIds.length; i++) {
			soundPool.stop(streamIds[i]);
		}
	}

	public final boolean vibrate() {
		boolean vibrated = false;
		// There is no vibration in silent mode, and the return value says whether it vibrated.
		if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(200);
			vibrated = true;
		}
		return vibrated;
	}
}
