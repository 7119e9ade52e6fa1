/*
 * Drives the poker table screen: it builds the command window, bet dialog, restart dialog and menu
 * button, relays the game's phase changes to the UI, and forwards drawing and touch to a
 * PokerGame. Each onTick runs game.update and compares round.phase before and after; a change
 * posts to one of several Handlers whose callbacks change views, so view work is queued rather
 * than done inside the tick. The command window is a ViewSwitcher with a full child and a reduced
 * child without raise, tracked by activeSwitchIndex. Calls must come in order: setup builds the
 * views and the game, bindGraphics stores the renderer, the first update hands it to the game, and
 * onTransitionEnd starts a hand or a restart and lets touches through.
 */
package jp.ralnofen.android.casinotown.poker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import jp.ralnofen.android.casinotown.common.GlRenderer;
import jp.ralnofen.android.casinotown.common.MenuDialog;
import jp.ralnofen.android.casinotown.common.TextRenderer;
import jp.ralnofen.android.casinotown.common.RootActivity;
import jp.ralnofen.android.casinotown.common.Scene;
import jp.ralnofen.android.casinotown.common.ViewEventListener;

public final class PokerScreen extends Scene {
	/**
	 * True until the first update call passes the renderer to the game; onTick and onTouch do
	 * nothing while it is set.
	 */
	private boolean firstRun = true;
	/**
	 * Phase read just before game.update in onTick, compared afterwards to detect a transition.
	 */
	private PokerState currentState;
	/**
	 * Renderer from bindGraphics, held until the first update gives it to the game.
	 */
	private GlRenderer renderer = null;
	
	PokerGame game = null;
	
	/**
	 * Set by onTransitionEnd; touch input reaches the game only after that.
	 */
	private boolean running = false;
	
	/**
	 * Pending amount in the bet dialog on top of the player's current bet; the dialog shows their
	 * sum and enables OK and Clear only while it is nonzero.
	 */
	int betIndex = 0;		// ベットの合計数単位。
	
	// 表示中のコマンドウィンドウ(-1:非表示)
	int activeSwitchIndex = -1;
	
	Dialog betDialog = null;
	Dialog restartDialog = null;
	
	ImageButton checkButton = null;
	ImageButton raiseButton = null;
	ImageButton foldButton = null;
	ImageButton callButton = null;
	ImageButton checkButton2 = null;
	ImageButton foldButton2 = null;
	ImageButton callButton2 = null;
	

	/** ベット量とかラインのボタン			*/
	Button bet1Button = null;
	Button bet2Button = null;
	Button bet3Button = null;
	Button bet4Button = null;
	Button bet5Button = null;
	Button okButton = null;
	Button clearButton = null;
	ImageView add1Image = null;
	ImageView add10Image = null;
	ImageView add100Image = null;
	ImageView add1000Image = null;
	ImageView add10000Image = null;
	ImageView add100000Image = null;
	ImageView add1000000Image = null;
	/**
	 * Digit strip shared by all seven digit ImageViews; its width divided by ten gives one glyph's
	 * width.
	 */
	Bitmap numberBitmap = null;
	ImageView getCoinImage = null;
	ImageView grayImage = null;
	
	DialogInterface.OnDismissListener dismissListener = null;
	ViewEventListener commonCallback = null;
	
	ImageButton menuButton = null;
	
	MenuDialog dialog = null;
	
	Animation.AnimationListener animationListener = null;
	
	Animation[] animations = new Animation[3];
	
	int animationIndex = 0;
	
	/**
	 * Field initializers run right after super(activity, view) returns, so these animations, the
	 * inflated command views and the ViewSwitcher lookup exist before setup runs.
	 */
	Animation enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.poker_slid_in_dialog_enter);
	Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.poker_slid_in_dialog_exit);
	
    private View commandView = LayoutInflater.from(getActivity()).inflate(R.layout.poker_command_window, null);
    private View commandView2 = LayoutInflater.from(getActivity()).inflate(R.layout.poker_command_window2, null);
    ViewSwitcher viewSwitcher = (ViewSwitcher)getView().findViewById(R.id.poker_command_window_viewswitcher);
    /**
     * Each Handler wraps a callback that changes views; onTick, hideCommandWindow and
     * onTransitionEnd post empty messages to them instead of touching views directly. Built during
     * construction without a looper argument, they deliver on the looper of the thread that
     * created the screen.
     */
    private Handler startHandler = new Handler(new HideViewCallback(this));
    private Handler turnHandler = new Handler(new TurnCallback(this));
    private Handler backTitleHandler = new Handler(new ReturnToTitleCallback(this));
    private Handler selectHandler = new Handler(new DialogDismissCallback(this));
    private Handler payoutHandler = new Handler(new GameOverCallback(this));
    Handler hideButtonsHandler = new Handler(new HideButtonsCallback(this));
    private Handler restartHandler = new Handler(new FadeInCallback(this));
    Handler betHandler = new Handler(new ActionCallback(this));
	Handler newRoundHandler = new Handler(new NewRoundCallback(this));	
	
	public PokerScreen(RootActivity activity, View view) {
		super(activity, view);
	}
	
	// グレー表示を切り替え、表示中はメニューボタンを無効にする
	void setGrayVisibility(int visibility) {
		grayImage.setVisibility(visibility);
		// Passing View.VISIBLE disables the menu button; any other visibility enables it.
		menuButton.setEnabled(visibility != View.VISIBLE);
	}
	
	// 手番のコマンドウィンドウを表示
	void showCommandWindow() {
		// Child 0 is the full window with raise and child 1 has no raise button. The full window
		// shows only when getRemainingMoney(0) is positive and the current player is not
		// raise-locked; a remaining amount of 0 always selects child 1.
		if(game.getRemainingMoney(0) > 0) {
			if(!game.players[game.getPlayerIndex()].raiseLocked) {
				viewSwitcher.setDisplayedChild(0);
				activeSwitchIndex = 0;
			} else {
				viewSwitcher.setDisplayedChild(1);
				activeSwitchIndex = 1;
			}
		} else {
			viewSwitcher.setDisplayedChild(1);
			activeSwitchIndex = 1;
		}
		// updateCommandButtons runs after the index is set, so it enables the buttons of the child
		// just chosen.
		viewSwitcher.startAnimation(enterAnimation);
		updateCommandButtons();
	}
	
	void showCheckButton() {
		// Swaps check and call in whichever window is showing; with the window hidden (-1) nothing
		// changes.
		if(activeSwitchIndex == 0) {
			checkButton.setVisibility(View.VISIBLE);
			callButton.setVisibility(View.INVISIBLE);
		} else if(activeSwitchIndex == 1) {
			checkButton2.setVisibility(View.VISIBLE);
			callButton2.setVisibility(View.INVISIBLE);
		}
	}
	
	void showCallButton() {
		if(activeSwitchIndex == 0) {
			checkButton.setVisibility(View.INVISIBLE);
			callButton.setVisibility(View.VISIBLE);
		} else if(activeSwitchIndex == 1) {
			checkButton2.setVisibility(View.INVISIBLE);
			callButton2.setVisibility(View.VISIBLE);
		}
	}
	
	// コマンドウィンドウを閉じ、少し後にボタンを隠す
	void hideCommandWindow() {
		// The guard makes a call while already hidden do nothing, so the exit animation and the
		// delayed hide are not repeated.
		if(activeSwitchIndex != -1) {
			activeSwitchIndex = -1;
			viewSwitcher.startAnimation(exitAnimation);
			// With the index now -1 this disables every button at once, so no tap lands during the
			// exit animation; the delayed message later makes them invisible.
			updateCommandButtons();
			hideButtonsHandler.sendEmptyMessageDelayed(0, 500L);
		}
	}
	
	final void updateCommandButtons() {
		// Modes 0 and 1 enable check, call and, in mode 0, raise unconditionally; only fold
		// depends on the turn.
		if(activeSwitchIndex == 0) {
			// 手番でない場合、ボタン非表示
			boolean isPlayerTurn = game.isPlayerTurn();
			// Fold is shown and enabled only on the player's turn, while the other buttons stay
			// usable.
			int foldVisibility = isPlayerTurn ? View.VISIBLE : View.INVISIBLE;			
			checkButton.setEnabled(true);
			raiseButton.setEnabled(true);
			foldButton.setEnabled(isPlayerTurn);
			callButton.setEnabled(true);
			checkButton.setVisibility(View.VISIBLE);
			raiseButton.setVisibility(View.VISIBLE);
			foldButton.setVisibility(foldVisibility);
			callButton.setVisibility(View.VISIBLE);
		} else if(activeSwitchIndex == 1) {
			// 手番でない場合、ボタン非表示
			boolean isPlayerTurn = game.isPlayerTurn();
			int foldVisibility = isPlayerTurn ? View.VISIBLE : View.INVISIBLE;			
			checkButton2.setEnabled(true);
			foldButton2.setEnabled(isPlayerTurn);
			callButton2.setEnabled(true);
			checkButton2.setVisibility(View.VISIBLE);
			foldButton2.setVisibility(foldVisibility);
			callButton2.setVisibility(View.VISIBLE);
		} else if(activeSwitchIndex == -1){
			// Hidden window: every button is disabled but visibility is left as is, since
			// HideButtonsCallback hides the buttons separately.
			checkButton.setEnabled(false);
			raiseButton.setEnabled(false);
			foldButton.setEnabled(false);
			callButton.setEnabled(false);
			checkButton2.setEnabled(false);
			foldButton2.setEnabled(false);
			callButton2.setEnabled(false);
		}
	}
	
	// ベットダイアログのボタン状態と合計ベット額の表示を更新
	void updateBetDialog() {
		// Each bet button is enabled only while the remaining money covers its step: with raisable
		// 30, the 1, 5 and 25 buttons enable and the 100 and 500 buttons disable.
		int raisable = game.getRemainingMoney(betIndex);
		if(raisable > 0) {
			bet1Button.setEnabled(true);
		} else {
			bet1Button.setEnabled(false);
		}
		if(5 <= raisable) {
			bet2Button.setEnabled(true);
		} else {
			bet2Button.setEnabled(false);
		}
		if(25 <= raisable) {
			bet3Button.setEnabled(true);
		} else {
			bet3Button.setEnabled(false);
		}
		if(100 <= raisable) {
			bet4Button.setEnabled(true);
		} else {
			bet4Button.setEnabled(false);
		}
		if(500 <= raisable) {
			bet5Button.setEnabled(true);
		} else {
			bet5Button.setEnabled(false);
		}
		// OK and Clear both need a nonzero pending amount, so an empty bet can be neither
		// confirmed nor cleared.
		if(betIndex != 0) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
		if(betIndex != 0) {
			clearButton.setEnabled(true);
		} else {
			clearButton.setEnabled(false);
		}
		// Every place shows a digit of betIndex + playerBet, the player's current bet plus the
		// pending amount.
		Matrix matrix = new Matrix();
		int playerBet = game.players[game.getPlayerIndex()].betAmount;
		// The strip holds ten glyphs side by side, so shifting it left by digit times glyph width
		// brings that digit into view; a 200-px-wide strip gives 20 px per glyph, and digit 3
		// translates by -60.
		int digitWidth = numberBitmap.getWidth() / 10;
		int digit1 = TextRenderer.digitAt(betIndex + playerBet, 1);
		// A result of -1 from digitAt hides that place, so leading places of smaller totals are
		// not drawn.
		if(digit1 != -1) {
			matrix.setTranslate(digit1 * -digitWidth, 0.0f);
			add1Image.setImageMatrix(matrix);
			add1Image.setVisibility(View.VISIBLE);
		} else {
			add1Image.setVisibility(View.INVISIBLE);
		}
		int digit10 = TextRenderer.digitAt(betIndex + playerBet, 10);
		if(digit10 != -1) {
			matrix.setTranslate(digit10 * -digitWidth, 0.0f);
			add10Image.setImageMatrix(matrix);
			add10Image.setVisibility(View.VISIBLE);
		} else {
			add10Image.setVisibility(View.INVISIBLE);
		}
		int digit100 = TextRenderer.digitAt(betIndex + playerBet, 100);
		if(digit100 != -1) {
			matrix.setTranslate(digit100 * -digitWidth, 0.0f);
			add100Image.setImageMatrix(matrix);
			add100Image.setVisibility(View.VISIBLE);
		} else {
			add100Image.setVisibility(View.INVISIBLE);
		}
		int digit1000 = TextRenderer.digitAt(betIndex + playerBet, 1000);
		if(digit1000 != -1) {
			matrix.setTranslate(digit1000 * -digitWidth, 0.0f);
			add1000Image.setImageMatrix(matrix);
			add1000Image.setVisibility(View.VISIBLE);
		} else {
			add1000Image.setVisibility(View.INVISIBLE);
		}
		int digit10000 = TextRenderer.digitAt(betIndex + playerBet, 10000);
		if(digit10000 != -1) {
			matrix.setTranslate(digit10000 * -digitWidth, 0.0f);
			add10000Image.setImageMatrix(matrix);
			add10000Image.setVisibility(View.VISIBLE);
		} else {
			add10000Image.setVisibility(View.INVISIBLE);
		}
		int digit100000 = TextRenderer.digitAt(betIndex + playerBet, 100000);
		if(digit100000 != -1) {
			matrix.setTranslate(digit100000 * -digitWidth, 0.0f);
			add100000Image.setImageMatrix(matrix);
			add100000Image.setVisibility(View.VISIBLE);
		} else {
			add100000Image.setVisibility(View.INVISIBLE);
		}
		int digit1000000 = TextRenderer.digitAt(playerBet + betIndex, 1000000);
		if(digit1000000 != -1) {
			matrix.setTranslate(digit1000000 * -digitWidth, 0.0f);
			add1000000Image.setImageMatrix(matrix);
			add1000000Image.setVisibility(View.VISIBLE);
		} else {
			add1000000Image.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override protected final void setup() {
		// super.setup runs before anything here, then the GL surface is bound to its view id.
		super.setup();
		
		// ここでGLSurfaceViewの呼び出し
        initSurface(R.id.PokerGLSurface);
		
		// The game is created here, so onTick, onTouch and update rely on setup having already
		// run.
		game = new PokerGame(getActivity());
		
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.poker_slid_in_dialog_init);
        
        getActivity().scaleView(commandView);
        getActivity().scaleView(commandView2);
        viewSwitcher.addView(commandView);
        viewSwitcher.addView(commandView2);
        // After both children are added, showNext moves from child 0 to child 1 before the initial
        // slide animation plays.
        viewSwitcher.showNext();
        viewSwitcher.startAnimation(anim);
        checkButton = (ImageButton)commandView.findViewById(R.id.po_commandwindow_button_check);
        checkButton.setOnClickListener(new ConfirmClickListener(this));
        raiseButton = (ImageButton)commandView.findViewById(R.id.po_commandwindow_button_raise);
        raiseButton.setOnClickListener(new StartGameClickListener(this));
        foldButton = (ImageButton)commandView.findViewById(R.id.po_commandwindow_button_fold);
        foldButton.setOnClickListener(new SelectClickListener(this));
        callButton = (ImageButton)commandView.findViewById(R.id.po_commandwindow_button_call);
        callButton.setOnClickListener(new DiscardClickListener(this));
        checkButton2 = (ImageButton)commandView2.findViewById(R.id.po_commandwindow2_button_check);
        checkButton2.setOnClickListener(new NewHandClickListener(this));
        foldButton2 = (ImageButton)commandView2.findViewById(R.id.po_commandwindow2_button_fold);
        foldButton2.setOnClickListener(new ShowdownClickListener(this));
        callButton2 = (ImageButton)commandView2.findViewById(R.id.po_commandwindow2_button_call);
        callButton2.setOnClickListener(new FoldClickListener(this));
        
        // activeSwitchIndex is still -1 here, so this disables every command button, and the
        // immediate hide message makes them invisible until showCommandWindow runs.
        updateCommandButtons();
        
        hideButtonsHandler.sendEmptyMessage(0);
        
        betDialog = new Dialog(getActivity(), R.style.poker_bet_dialog);
        View betDialogView = betDialog.getLayoutInflater().inflate(R.layout.poker_bet_window, null);
        getActivity().scaleView(betDialogView);
        betDialog.setContentView(betDialogView);
        betDialog.setOnKeyListener(new BackKeyListener(this));
		bet1Button = (Button)betDialog.findViewById(R.id.po_betwindow_button_bet1);	
		bet1Button.setOnClickListener(new RaiseBy1ClickListener(this));
		bet2Button = (Button)betDialog.findViewById(R.id.po_betwindow_button_bet2);
		bet2Button.setOnClickListener(new RaiseBy5ClickListener(this));
		bet3Button = (Button)betDialog.findViewById(R.id.po_betwindow_button_bet3);
		bet3Button.setOnClickListener(new RaiseBy25ClickListener(this));
		bet4Button = (Button)betDialog.findViewById(R.id.po_betwindow_button_bet4);
		bet4Button.setOnClickListener(new RaiseBy100ClickListener(this));
		bet5Button = (Button)betDialog.findViewById(R.id.po_betwindow_button_bet5);
		bet5Button.setOnClickListener(new RaiseBy500ClickListener(this));
		okButton = (Button)betDialog.findViewById(R.id.po_betwindow_button_ok);
		okButton.setOnClickListener(new NextHandClickListener(this));
		clearButton = (Button)betDialog.findViewById(R.id.po_betwindow_button_cle);
		clearButton.setOnClickListener(new ContinueClickListener(this));
		Button b = (Button)betDialog.findViewById(R.id.po_betwindow_button_ba);	
		b.setOnClickListener(new NewGameClickListener(this));

		// The digit image is scaled by the activity's layout rate so glyphs match the scaled
		// dialog; all seven digit views share this one bitmap, which GameOverCallback recycles
		// when switching to the game-over layout.
		BitmapDrawable loadedBitmap = (BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.po_num01);
		Bitmap b1 = loadedBitmap.getBitmap();
		numberBitmap = Bitmap.createScaledBitmap(b1, (int)(b1.getWidth()*getActivity().getLayoutRate()), (int)(b1.getHeight() * getActivity().getLayoutRate()), true);
		add1Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add1);
		add10Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add10);
		add100Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add100);
		add1000Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add1000);
		add10000Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add10000);
		add100000Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add100000);
		add1000000Image = (ImageView)betDialog.findViewById(R.id.po_betwindow_imageview_add1000000);
		add1Image.setImageBitmap(numberBitmap);
		add10Image.setImageBitmap(numberBitmap);
		add100Image.setImageBitmap(numberBitmap);
		add1000Image.setImageBitmap(numberBitmap);
		add10000Image.setImageBitmap(numberBitmap);
		add100000Image.setImageBitmap(numberBitmap);
		add1000000Image.setImageBitmap(numberBitmap);	
		
		
		// リスタート用ダイアログをセット
        restartDialog = new Dialog(getActivity(), R.style.poker_restart_dialog);
        restartDialog.setContentView(R.layout.poker_restart_window);
        restartDialog.setOnKeyListener(new DialogKeyListener(this));
		ImageButton b2 = (ImageButton)restartDialog.findViewById(R.id.po_restartwindow_button_yes);	
		b2.setOnClickListener(new ExitClickListener(this));
		b2 = (ImageButton)restartDialog.findViewById(R.id.po_restartwindow_button_no);
		b2.setOnClickListener(new TitleReturnClickListener(this));	
		dismissListener = new DialogDismissListener(this);
		commonCallback = new OptionsViewBinder(this);
        menuButton = (ImageButton)getView().findViewById(R.id.poker_menu_button);
        menuButton.setOnClickListener(new ShowOptionsClickListener(this));
        // The menu stays disabled until onTransitionEnd enables it.
        menuButton.setEnabled(false);
        getCoinImage = (ImageView)getView().findViewById(R.id.poker_getcoin_imageview);	
	    this.animationListener = new AnimationChainListener(this);
	    grayImage = (ImageView)getView().findViewById(R.id.poker_gray_imageview);
	}
	@Override protected final void onScreenChanged(int finishCode){
		super.onScreenChanged(finishCode);
		// The menu dialog reference is dropped after dismissing, while the bet and restart dialogs
		// are only dismissed and kept for later use.
		if(dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if(betDialog != null) {
			betDialog.dismiss();
		}
		if(restartDialog != null) {
			restartDialog.dismiss();
		}
	}
	@Override public final void onTick(long deltaTime) {
		super.onTick(deltaTime);
		// Nothing runs until update has handed the renderer to the game and cleared firstRun.
		if(firstRun == false) {
			// The phase is sampled around update so a transition made inside this tick is caught;
			// both switches below can fire in one tick, so GETCOIN to START posts to startHandler
			// twice.
			currentState = game.round.phase;
			game.update(deltaTime);
			
			
			
			PokerState newState = game.round.phase;
			if(currentState != newState) {
				// Reacts to the phase just entered.
				switch (newState) {
					case START:
						startHandler.sendEmptyMessage(0);
						break;
					case SELECT2:
						turnHandler.sendEmptyMessage(0);
						break;
					case BACKTITLE:
						backTitleHandler.sendEmptyMessage(0);
						break;
					default:
						break;
				}
				// Reacts to the phase just left.
				switch(currentState) {
					case GETCOIN:
						startHandler.sendEmptyMessage(0);
						break;
					case SELECT2:
						selectHandler.sendEmptyMessage(0);
						break;
					case PAYOUT:
						payoutHandler.sendEmptyMessage(0);
						break;
					default:
						break;
				}
			}
		}
	}
	
	@Override protected final void bindGraphics(GlRenderer renderer) {
		super.bindGraphics(renderer);
		// Only stores the renderer; the game receives whatever was stored here on the first update
		// call.
		this.renderer = renderer;

	}
	@Override public final boolean onTouch(MotionEvent event) {
	
		// Touches are ignored until onTransitionEnd has set running, so input cannot reach the game
		// before a hand or a restart has begun.
		if(firstRun == false && running == true) {
			currentState = game.round.phase;
			game.handleTouch(event);
		}
		// Returns true whether or not the game saw the touch, so every event is consumed.
		return true;
	}
	
	@Override protected final void onShow() {
		super.onShow();
	}
	
	@Override protected final void onPause() {
		super.onPause();
		// The game is paused and then stopped; the menu dialog is dismissed and dropped, while the
		// bet and restart dialogs stay as they are.
		game.pause();
		game.stop();
		if(dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	@Override public final void onTransitionEnd() {
		super.onTransitionEnd();
		// Fewer than two active players means no hand can be dealt, so the game prepares a restart
		// and restartHandler is posted; otherwise a new hand starts.
		menuButton.setEnabled(true);
		if(game.getActivePlayerCount()<2){
			game.prepareRestart();
			restartHandler.sendEmptyMessage(0);
		}else{
			game.startHand();
		}
		// running is set last, so touches are forwarded only once the hand or restart has been set
		// up.
		running = true;
	}
	
	@Override public final void update() {
		if(firstRun == true) {
			// Runs once: the renderer stored by bindGraphics goes to the game and firstRun clears,
			// which unlocks onTick and onTouch.
			game.setRenderer(renderer);
			firstRun = false;
		}
        // drawFrame runs on every call, including the first.
        game.drawFrame();
	}

	@Override public final void prepare() {
		// Sets the bet dialog window's y offset to -15; betDialog is created in setup, so setup
		// has to run before this.
		betDialog.getWindow().getAttributes().y = -15;
	}

	@Override public final void onStop() {
		super.onStop();
		// Same pause-then-stop pair as onPause, without touching any dialog.
		game.pause();
		game.stop();
		
	}
}
