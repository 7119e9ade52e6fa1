package jp.ralnofen.android.casinotown.common;

/**
 * コールバック
 *
 */
public interface Callback {
}
