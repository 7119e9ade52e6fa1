/*
 * Declares an empty final class with no fields or methods to use.
 */
package jp.ralnofen.android.casinotown.poker;

public final class PokerUtils {
	
	
}
