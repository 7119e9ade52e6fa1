/*
 * Holds fixed label arrays for menus, players, targets, bets, toggles, cards, marks and actions,
 * plus a debug flag. Every one of the nine arrays ends with a "Back " entry.
 */
package jp.ralnofen.android.casinotown.poker;

/**
 * ラベル用文字列をまとめたクラス。
 * 
 */
public final class Strings {
	
	/**
	 * Boxed, public and not final, so any code can switch it; it starts as false.
	 */
	public static Boolean debugEnabled = false;

	public static final String[] menuLabels = { 
		"Money", "Card ", "CardOpem", 
		"Thinking", "Status", "Back " };
	
	public static final String[] playerLabels = { 
		"Player1", "Com1 ", "Com2 ", "Com3 ", 
		"Com4 ", "Com5 ", "Com6 ", "Com7 ",
		"Back " };

	public static final String[] targetLabels = { 
		"Community", "Player", "Back " };
	
	public static final String[] betLabels = { 
		"+1   ", "-1   ", "Max  ", 
		"Min  ", "Back " };
	
	public static final String[] toggleLabels = { 
		"ON   ", "OFF  ", "Back " };
	
	public static final String[] communityCardLabels = { 
		"Card1", "Card2", "Card3", 
		"Card4", "Card5", "Back " };
	
	public static final String[] holeCardLabels = { 
		"Card1", "Card2", "Back " };
	
	public static final String[] markLabels = {
		"No +1", "No -1", 
		"Mark +1", "Mark -1", 
		"Back " 
	};

	public static final String[] actionLabels = {
		"Check", "Call", "Raise", "Fold",
		"AllInBet", "Back "
	};
	
}
