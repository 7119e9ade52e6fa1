/*
 * Fills two menu layouts as they are shown, chosen by layout id: the poker status view gets the
 * saved statistics as text, and the common option view gets two volume sliders set from the
 * settings. Any other id is ignored.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;
import android.widget.SeekBar;

import jp.ralnofen.android.casinotown.common.ViewEventListener;

/**
 * Fills the status and option menu views
 */
final class OptionsViewBinder implements ViewEventListener {
	final PokerScreen screen;

	OptionsViewBinder(final PokerScreen source) {
		screen = source;
	}

	@Override
	public final void onViewEvent(final View source, final int id) {
		if (id == R.layout.menu_poker_status) {
			// fill in the status text
			BitmapTextView status = (BitmapTextView) source.findViewById(R.id.po_status);
			PokerSettings settings = screen.game.getSettings();

			// Sixteen values, each followed by a newline: six counts and payouts, one blank line,
			// then ten hand counts from royal flush down to no pair.
			status.setText(
				new StringBuilder(String.valueOf(settings.playCount)).append("\n")
					.append(settings.winCount).append("\n").append(settings.loseCount).append("\n")
					.append(settings.drawCount).append("\n").append(settings.bestPayout).append("\n")
					.append(settings.totalPayout).append("\n").append("\n")
					.append(settings.royalFlushCount).append("\n").append(settings.straightFlushCount).append("\n")
					.append(settings.fourOfAKindCount).append("\n").append(settings.fullHouseCount).append("\n")
					.append(settings.flushCount).append("\n").append(settings.straightCount).append("\n")
					.append(settings.threeOfAKindCount).append("\n").append(settings.twoPairCount).append("\n")
					.append(settings.onePairCount).append("\n").append(settings.noPairCount).append("\n")
					.toString()
			);
		} else if (id == R.layout.menu_common_option) {
			PokerSettings settings = screen.game.getSettings();
			SeekBar seekBar1 = (SeekBar) source.findViewById(R.id.seekBar1);
			// The slider runs from 0 to 100, and bgmVolume is shown as its position. SeekBar
			// clamps a stored value outside that range.
			seekBar1.setMax(100);
			seekBar1.setProgress(settings.bgmVolume);
			// Each bind creates a new listener that holds this binder and, through it, the screen.
			seekBar1.setOnSeekBarChangeListener(
				new RaiseSeekListener(this)
			);

			// The second slider is set up the same way for seVolume, with its own listener type.
			SeekBar seekBar2 = (SeekBar) source.findViewById(R.id.seekBar2);
			seekBar2.setMax(100);
			seekBar2.setProgress(settings.seVolume);
			seekBar2.setOnSeekBarChangeListener(
				new ChipSeekListener(this)
			);
		}
	}
}
