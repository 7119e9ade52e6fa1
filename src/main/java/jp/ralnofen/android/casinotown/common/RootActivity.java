/*
 * Hosts one Scene at a time and switches between layouts. changeScene and showDefaultScene go
 * through fadeToScene, which stores the target layout id. If the current layout has a fade_view,
 * fadeToScene starts the fade-in on it; if there is no layout yet, or no fade_view, it calls
 * createLayout at once and plays the wait animation. createLayout disposes the old scene, inflates
 * and scales the new LinearLayout, and asks the SceneFactory for its Scene. Pause, resume, stop,
 * destroy and touch events are passed on to that scene.
 */
package jp.ralnofen.android.casinotown.common;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * 最上位の Activity. シーンを切り替える.
 *
 */
public class RootActivity extends CasinoActivity {

	/** 現在のシーン */
	Scene scene = null;
	/** 現在のレイアウト */
	LinearLayout layout = null;
	/** スクリーンの幅 */
	private int screenWidth = 0;
	/** スクリーンの高さ */
	private int screenHeight = 0;
	/** レイアウトの本来の幅 */
	private int layoutWidth = 0;
	/** レイアウトの本来の高さ */
	private int layoutHeight = 0;
	/** ディスプレイメトリックス */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	/** エラーダイアログ */
	private AlertDialog errorDialog = null;
	/** フェード用の ImageView */
	ImageView fadeView = null;
	/** 現在のシーンのレイアウト ID */
	int currentSceneId = -1;
	/** フェードインアニメーション */
	private Animation fadeEnterAnim = null;
	/** フェードアウトアニメーション */
	Animation fadeExitAnim = null;
	/** フェードウェイトアニメーション */
	Animation fadeWaitAnim = null;
	/** レイアウトの拡大率 */
	private float layoutRate = 1.0f;
	/** シーンのファクトリー */
	private SceneFactory sceneFactory = null;
	/** フェード時間 */
	private long fadeTime = 500;

	/** フェードイン後のリスナー */
	private final Animation.AnimationListener fadeEnterListener = new FadeInAnimationListener(this);
	/** フェードアウト後のリスナー */
	private final Animation.AnimationListener fadeExitListener = new FadeOutAnimationListener(this);
	/** フェードウェイト後のリスナー */
	private final Animation.AnimationListener fadeWaitListener = new ChainAnimationListener(this);

	/**
	 * 引数のレイアウトに切り替える。フェードインアウトつき。
	 * @param resId - レイアウト ID
	 * @param duration - フェードタイム
	 */
	private void fadeToScene(int resId, long duration) {
		// 次のシーンの ID を設定
		currentSceneId = resId;

		// アニメーションをリセット
		fadeEnterAnim.reset();
		// All three animations are reset on every change, so whichever one starts next plays from
		// its beginning. The wait duration then takes the requested time, for example fadeTime
		// when called from changeScene.
		fadeExitAnim.reset();
		fadeWaitAnim.reset();
		// ウェイト時間を設定
		fadeWaitAnim.setDuration(duration);
		if (layout != null) {
			// すでにレイアウトがある場合
			fadeView = (ImageView)layout.findViewById(R.id.fade_view);
			// The new layout is not built in this branch; only the fade-in starts on the screen
			// still showing.
			if (fadeView != null) {
				// フェードインアニメーションを始める
				fadeView.startAnimation(fadeEnterAnim);
			} else {
				// フェードインビューがない場合、フェードウェイト状態へ遷移
				createLayout(currentSceneId);
				fadeView = (ImageView)layout.findViewById(R.id.fade_view);
				// A layout without a fade_view is shown with no animation at all.
				if (fadeView != null) {
					fadeView.startAnimation(fadeWaitAnim);
				}
			}
		} else {
			// 最初のレイアウト生成
			createLayout(currentSceneId);
			fadeView = (ImageView)layout.findViewById(R.id.fade_view);
			if (fadeView != null) {
				fadeView.startAnimation(fadeWaitAnim);
			}
		}
	}

	/**
	 * View とその子 View の大きさとマージンを任意の倍率で拡大する。
	 * @param v - 対象の View
	 * @param rate - 拡大率
	 */
	private static void scaleViews(View v, float rate) {
		if (rate == 1.0f || v == null) return;	// rate が 1 の場合、拡大率を変更する必要なし
		final ViewGroup.LayoutParams param = v.getLayoutParams();	// レイアウトパラメータ取得
		if (param != null) {
			// Only positive left and top margins, widths and heights are multiplied, so zero and
			// the negative MATCH_PARENT and WRAP_CONTENT values stay as they are. The float
			// product is cut back to an int, so a width of 33 at rate 1.5 becomes 49.
			if (param instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)param;
				// ゼロより大きい場合のみ設定
				if (margin.leftMargin > 0) margin.leftMargin *= rate;
				if (margin.topMargin > 0) margin.topMargin *= rate;
				if (margin.width > 0) margin.width *= rate;
				if (margin.height > 0) margin.height *= rate;
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)v;
			// 子 View が最後になるまで繰り返す
			for (int i = 0, n = group.getChildCount(); i < n; i++) {
				// Children are scaled depth first, so one call scales a whole inflated tree.
				scaleViews(group.getChildAt(i), rate);
			}
		}
	}

	/**
	 * 指定された ID リソースのレイアウトを生成する。
	 * @param resId - レイアウト ID
	 */
	final void createLayout(int resId) {
		// 現在のシーン情報をリセットする
		if (scene != null) {
			// The old scene is taken through onPause, onStop and dispose in that order before the
			// new view replaces it.
			scene.onPause();
			scene.onStop();
			scene.dispose();
			scene = null;
			layout = null;
		}
		
		// 新しいレイアウトを生成
		final View view = getLayoutInflater().inflate(resId, null);
		// Only a LinearLayout root is accepted. Any other root, a missing factory or a null scene
		// falls through to the error dialog.
		if (view != null && view instanceof LinearLayout) {
			
			// レイアウトを設定
			layout = (LinearLayout)view;
			// Scaling comes before setContentView, so the first layout pass already uses the
			// enlarged sizes.
			scaleView(layout);
			setContentView(layout);
			if (sceneFactory != null) {
				// シーンを生成
				scene = sceneFactory.createScene(resId, view);

				// 新しい scene が生成されたら setup() して表示する
				if (scene != null) {
					// setup, prepare and onShow run in this order, and the return skips the error
					// dialog below.
					scene.setup();
					scene.prepare();
					scene.onShow();
					return;
				}
			}
		}
		// 以下はエラー処理。
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Sorry. Error CreateLayout. Shutdown Application.");
		// The OK button's listener finishes this activity.
		builder.setNeutralButton("OK", new FinishOnClickListener(this));
		errorDialog = builder.create();
		errorDialog.show();
	}

	/**
	 * レイアウトの拡大率を取得する。
	 * @return 拡大率
	 */
	public final float getLayoutRate() {
		return layoutRate;
	}

	/**
	 * 現在のレイアウトを切り替える。
	 * @param resId - 切替え先のレイアウト ID
	 */
	public final void changeScene(final int resId) {
		fadeToScene(resId, fadeTime);
	}

	/**
	 * デフォルトシーンを表示する。
	 * @param duration - フェード時間
	 */
	public final void showDefaultScene(final long duration) {
		fadeToScene(R.layout.poker, duration);
	}

	/**
	 * 引数のレイアウトを現在の拡大率に応じて拡大する。
	 * @param v - 拡大を適用するレイアウト
	 */
	public final void scaleView(View v) {
		scaleViews(v, layoutRate);
	}

	/**
	 * シーンファクトリーを変更する。この処理を行うことで、
	 * 新しいシーンを生成することができる
	 */
	public final void setSceneFactory(final SceneFactory factory) {
		sceneFactory = factory;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The animations and their listeners are set up before the first changeScene because
		// fadeToScene resets and starts them. sceneFactory must already be set by then: with no
		// layout yet, fadeToScene calls createLayout at once, and a null factory ends in the error
		// dialog.
		fadeEnterAnim = AnimationUtils.loadAnimation(this, R.anim.common_fade_enter);
		fadeEnterAnim.setAnimationListener(fadeEnterListener);
		fadeExitAnim = AnimationUtils.loadAnimation(this, R.anim.common_fade_exit);
		fadeExitAnim.setAnimationListener(fadeExitListener);
		fadeWaitAnim = AnimationUtils.loadAnimation(this, R.anim.common_fade_in_wait);
		fadeWaitAnim.setAnimationListener(fadeWaitListener);

		// レイアウトの本来の大きさ。縦横
		layoutWidth = getResources().getDimensionPixelSize(R.dimen.layout_width_dip);
		layoutHeight = getResources().getDimensionPixelSize(R.dimen.layout_height_dip);
		// 拡大率
		layoutRate = Float.valueOf(getResources().getString(R.string.layout_size_rate));
		// フェードタイム
		fadeTime = getResources().getInteger(R.integer.default_scene_fade_time);

		// ロゴを表示
		changeScene(R.layout.logo);
	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs first and unregisters the clear receiver; the scene is disposed
		// after it.
		super.onDestroy();
		if (scene != null) scene.dispose();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// CasinoActivity.onPause finishes the activity, so the scene's onPause runs on an activity
		// that is already finishing.
		if (scene != null) scene.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A scene gets onShow both from createLayout and on every resume.
		if (scene != null) scene.onShow();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (scene != null) scene.onStop();
	}

	/**
	 * 現在のシーンのオブジェクトにアクセスし、タッチイベントを処理させる
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (scene != null) {
			// The scene's return value is ignored; the result comes from the default handling.
			scene.onTouch(event);
		}

		return super.onTouchEvent(event);
	}

	/**
	 * スクリーンの大きさとディスプレイメトリックスを取得する。
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Screen size and metrics are read again on every focus change, whether focus is gained or
		// lost.
		final Display display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		display.getMetrics(displayMetrics);
	}
}
