/*
 * Reads and writes int values in the default SharedPreferences. putValues only stages keys on the
 * one editor made in the constructor, and nothing is stored until commitChanges.
 */
package jp.ralnofen.android.casinotown.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// load/save SharedPreferences
public final class PreferenceStore {
	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public PreferenceStore(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		editor = prefs.edit();
	}

	public final int getIntPreference(String key) {
		// A key that was never saved reads as 50.
		return prefs.getInt(key, 50);
	}

	public final void putValues(String[] keys, int[] values) {
		final int length = keys.length;
		for (int i = 0 ; i < length; i++) {
			editor.putInt(keys[i], values[i]);
		}
	}

	public final boolean commitChanges() {
		return editor.commit();
	}

	public final void loadValues(String[] keys, int[] values) {
		final int length = keys.length;
		for (int i = 0; i < length; i++) {
			String key = keys[i];
			// A key not yet stored leaves the caller's array entry unchanged, so the array can
			// carry defaults in.
			if (prefs.contains(key)) {
				values[i] = prefs.getInt(keys[i], 0);
			}
		}
	}
}
