/*
 * Holds a position, scale and rotation for the given SpriteList, plus public suit, number and
 * visible values. Both constructors start at the origin with scale 1 and no rotation. The
 * one-argument form defaults to suit 0, number 1 and visible true.
 */
package jp.ralnofen.android.casinotown.common;

public final class SpriteState {
	private SpriteList sprite;
	
	private float posX;
	private float posY;
	private float scaleX;
	private float scaleY;
	private float rotation;
	// 0
	public int suit;
	// 1
	public int number;
	// true
	public Boolean visible;
	
	public SpriteState(final SpriteList sprite) {
		this.sprite = sprite;
		this.posX = 0.0F;
		this.posY = 0.0F;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.rotation = 0.0F;
		this.suit = 0;
		this.number = 1;
		this.visible = Boolean.TRUE;
	}

	public SpriteState(final SpriteList sprite, int suit, int number, Boolean visible) {
		this.sprite = sprite;
		this.posX = 0.0F;
		this.posY = 0.0F;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.rotation = 0.0F;
		this.suit = suit;
		this.number = number;
		this.visible = visible;
	}
	
}
