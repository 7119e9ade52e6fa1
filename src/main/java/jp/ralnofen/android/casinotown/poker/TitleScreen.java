package jp.ralnofen.android.casinotown.poker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import jp.ralnofen.android.casinotown.common.GlRenderer;
import jp.ralnofen.android.casinotown.common.PreferenceStore;
import jp.ralnofen.android.casinotown.common.RootActivity;
import jp.ralnofen.android.casinotown.common.Scene;
import jp.ralnofen.android.casinotown.common.SoundManager;

/**
 * title screen
 */
public final class TitleScreen extends Scene {
	private PreferenceStore preferences;
	private SoundManager bgmPlayer = null;

	ImageButton startButton = null;
	ImageButton endButton = null;
	/**
	 * constructor
	 * @param activity Activity instance
	 * @param parent scene view
	 */
	public TitleScreen(RootActivity activity, View parent) {
		super(activity, parent);
	}

	/**
	 * initialize view
	 */
	@Override
	protected final void setup() {
		super.setup();

		initSurface(R.id.TitleGLSurface);

		ImageView backImage = (ImageView) getView().findViewById(R.id.bg_view);
		if (backImage != null) {
			backImage.setImageResource(R.drawable.co_start_bg_po01);
		}

		startButton = (ImageButton) getView().findViewById(R.id.co_title_button_start);
		// Start and end stay disabled until onTransitionEnd, so taps cannot switch scenes before the scene
		// is ready.
		startButton.setEnabled(false);
		startButton.setOnClickListener(
				new DelayedClickListener(this)
		);
		endButton = (ImageButton) getView().findViewById(R.id.co_title_button_end);
		endButton.setEnabled(false);
		endButton.setOnClickListener(
				new CloseClickListener(this)
		);

		this.preferences = new PreferenceStore(getActivity());
		// The stored volume is a percentage (0 to 100). It is scaled below to the 0.0 to 1.0
		// range, so 50 becomes 0.5.
		int volume = this.preferences.getIntPreference(PokerResources.statKeys[16]);

		bgmPlayer = new SoundManager(getActivity());
		// The track is loaded, its volume set, and then playback resumed. Volume is applied before
		// sound starts.
		bgmPlayer.playMusic(getActivity(), R.raw.ylbgm01);
		bgmPlayer.setMusicVolume(volume * 0.01f);
		bgmPlayer.resumeMusic();
	}

	/**
	 * update scene
	 * @param ms elapsed
	 */
	@Override
	public final void onTick(long ms) {
		super.onTick(ms);
	}

	/**
	 * draw scene
	 */
	@Override
	protected final void bindGraphics(GlRenderer renderer) {
		super.bindGraphics(renderer);
	}

	/**
	 * handle touch events
	 */
	@Override
	public final boolean onTouch(MotionEvent ev) {
		// Every touch is consumed here; input is handled only by the buttons.
		return true;
	}

	/**
	 * pause scene
	 */
	@Override
	protected final void onPause() {
		super.onPause();

	}

	/**
	 * cleanup scene
	 */
	@Override
	protected final void onStop() {
		super.onStop();

		// The null check and the reset keep a second release from happening when cleanup and
		// destroy both run.
		if (bgmPlayer != null) {
			bgmPlayer.releaseMusic();
			bgmPlayer = null;
		}
	}

	/**
	 * cleanup scene
	 */
	@Override
	protected final void dispose() {
		// Calls super.onStop() rather than super.dispose(), so it shares the cleanup path.
		super.onStop();

		if (bgmPlayer != null) {
			bgmPlayer.releaseMusic();
			bgmPlayer = null;
		}
	}

	@Override
	protected final void onTransitionEnd() {
		super.onTransitionEnd();
		startButton.setEnabled(true);
		endButton.setEnabled(true);
	}


}
