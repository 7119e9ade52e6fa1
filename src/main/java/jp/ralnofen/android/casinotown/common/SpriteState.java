package jp.ralnofen.android.casinotown.common;

public final class SpriteState {
	private SpriteList sprite;
	
	private float posX;
	private float posY;
	private float scaleX;
	private float scaleY;
	private float rotation;
	// 0
	public int frameIndex;
	// 1
	public int layer;
	// true
	public Boolean visible;
	
	public SpriteState(final SpriteList sprite) {
		this.sprite = sprite;
		this.posX = 0.0F;
		this.posY = 0.0F;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.rotation = 0.0F;
		this.frameIndex = 0;
		this.layer = 1;
		this.visible = Boolean.TRUE;
	}

	public SpriteState(final SpriteList sprite, int frameIndex, int layer, Boolean visible) {
		this.sprite = sprite;
		this.posX = 0.0F;
		this.posY = 0.0F;
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.rotation = 0.0F;
		this.frameIndex = frameIndex;
		this.layer = layer;
		this.visible = visible;
	}
	
}
