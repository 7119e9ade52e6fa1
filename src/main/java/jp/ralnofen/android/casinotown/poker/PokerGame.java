/*
 * Runs one eight-seat Texas hold'em table as a timed state machine. update advances round.phase
 * once stateTimer has passed each phase's delay. check, call, fold and applyBet only record a
 * pending choice, and selectTick applies it on the loop thread. A hand goes from START through the
 * dealer draw, blinds and dealing, then through startStreet, nextTurn and endStreet for each
 * street, to share at showdown, a touch in RESULT, and payout. drawFrame renders the same state on
 * the GL thread; these methods synchronize on the game, and setRenderer must run first because
 * update and drawFrame do nothing until it has created the cards and sprites.
 */
package jp.ralnofen.android.casinotown.poker;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Random;

import jp.ralnofen.android.casinotown.common.CardDrawer;
import jp.ralnofen.android.casinotown.common.FrameTimer;
import jp.ralnofen.android.casinotown.common.GlRenderer;
import jp.ralnofen.android.casinotown.common.PreferenceStore;
import jp.ralnofen.android.casinotown.common.SoundManager;
import jp.ralnofen.android.casinotown.common.Sprite;
import jp.ralnofen.android.casinotown.common.SpriteList;
import jp.ralnofen.android.casinotown.common.SpriteState;
import jp.ralnofen.android.casinotown.common.TextRenderer;
import jp.ralnofen.android.casinotown.common.TimerWidget;

/**
 * テキサスホールデム本体。席 0 がプレイヤー、1 から 7 が COM。
 * <p>
 * update(long) はシーンのループスレッドで状態 (round.phase) を進め、drawFrame() は GL スレッドで毎フレーム
 * テーブルを描く。ボタンやタッチは UI スレッドから来るので、行動は update で反映する。
 */
public final class PokerGame {

	/** 席に着いた時の所持金 */
	static final int STARTING_MONEY = 1000;
	/**
	 * BLINDBET posts these blinds, and initRound also uses BIG_BLIND as the minimum raise in
	 * round.minRaise.
	 */
	static final int SMALL_BLIND = 5;
	static final int BIG_BLIND = 10;
	/** 1 ストリートでのレイズの上限回数 */
	static final int MAX_RAISES = 4;

	/** PlayerAction の順に、そのアクション表示の SeatLayout.backgroundDrawables 番号 */
	private static final int[] actionLabels = {-1, 18, 21, 19, 20, 22};

	/**
	 * The index is the table position, and seat 0 is the player (getPlayerIndex). nextSeat,
	 * nextTurn and share walk the array modulo its length.
	 */
	public final TableState[] players = new TableState[8];
	/** コミュニティカード。レンダラーと一緒に作られる */
	public HandEvaluator communityCards = null;
	/** テーブルの状態 (ポット、フェーズ、ディーラー、コール額など) */
	public final PlayerState round = new PlayerState(this);
	/** 現在のハンド (手番の席) */
	private final HandState turn = new HandState(this);

	private final SoundManager sound;
	private final PokerSettings settings;
	/**
	 * Touches and drawing reach it only when Strings.debugEnabled is set, but update polls its
	 * show-cards switch on every tick.
	 */
	private final PokerTouchController debugMenu = new PokerTouchController(this);
	private final SpriteList deck = new SpriteList();
	/**
	 * Counts the time spent in the current phase. go and initRound reset it, and update compares
	 * it with each phase's delay.
	 */
	private final FrameTimer stateTimer = new FrameTimer();
	private final Random random = new Random();

	private Sprite[] tableSprites = null;
	private Sprite[] coinSprites = null;
	private TextRenderer text = null;
	private TimerWidget countdown = null;

	/**
	 * Set by initRound. Used for the blinds in BLINDBET, as the dealing start in SBBB, and for the
	 * markers in drawFrame.
	 */
	private int smallBlindSeat = 0;
	private int bigBlindSeat = 0;
	/**
	 * Written by take on the UI thread and consumed by selectTick; NON means no choice yet.
	 * pendingAmount matters only with RAISE.
	 */
	private PlayerAction pendingAction = PlayerAction.NON;
	private int pendingAmount = 0;
	/**
	 * Cleared just before entering RESULT, so a touch left over from the previous hand's result
	 * cannot skip this one.
	 */
	private boolean touched = false;
	/**
	 * Holds the last seen value of the debug switch, so that update reopens the COM hands only
	 * when the switch flips.
	 */
	private boolean showCards = false;
	/**
	 * While set, update and drawFrame return at once, and the phase clock does not accumulate.
	 */
	private boolean paused = false;

	/**
	 * Settings are loaded first, so each seat starts with its saved money. The saved volumes
	 * (0..100) are scaled by 0.01 for the sound manager.
	 */
	public PokerGame(Context context) {
		settings = new PokerSettings(new PreferenceStore(context), STARTING_MONEY);
		for (int i = 0; i < players.length; i++) {
			players[i] = new TableState(this);
			players[i].seat = (i == getPlayerIndex()) ? PokerSeat.PLAYER : PokerSeat.COM;
			players[i].money = settings.money[i];
			players[i].action = PlayerAction.NON;
		}
		sound = new SoundManager(context);
		sound.loadEffects(context, PokerResources.soundIds);
		sound.playMusic(context, R.raw.ylbgm01);
		sound.setMusicVolume(settings.bgmVolume * 0.01f);
		sound.setEffectVolume(settings.seVolume * 0.01f);
		stateTimer.resume();
	}

	//----------------------------------------
	// 画面から呼ばれるもの
	//----------------------------------------

	public final PokerSettings getSettings() {
		return settings;
	}

	public final SoundManager getSoundEffects() {
		return sound;
	}

	public final int getPlayerIndex() {
		return 0;
	}

	/** 所持金のある席の数。プレイヤーの所持金が無い場合は遊べないので 0 */
	public final synchronized int getActivePlayerCount() {
		int count = 0;
		for (int i = 0; i < players.length; i++) {
			if (players[i].money > 0) count++;
		}
		// Example: three seats with money but seat 0 broke gives 0, not 2.
		return players[getPlayerIndex()].money > 0 ? count : 0;
	}

	/** ベット額 betIndex に更に上乗せできる額 */
	public final synchronized int getRemainingMoney(int betIndex) {
		// Example: money 300 and betIndex 120 gives 180. The result goes negative if betIndex
		// exceeds money.
		return players[getPlayerIndex()].money - betIndex;
	}

	/** プレイヤーの手番か */
	public final synchronized boolean isPlayerTurn() {
		return round.phase == PokerState.SELECT2 && turn.currentSeat == getPlayerIndex();
	}

	public final synchronized void check() {
		take(PlayerAction.CHECK, 0);
	}

	public final synchronized void call() {
		take(PlayerAction.CALL, 0);
	}

	public final synchronized void fold() {
		take(PlayerAction.FOLD, 0);
	}

	/** プレイヤーのベット額を amount 増やす (コール額に満たなければコール) */
	public final synchronized void applyBet(int amount) {
		take(PlayerAction.RAISE, amount);
	}

	private void take(PlayerAction action, int amount) {
		// Presses made outside SELECT2 on seat 0 are dropped, including those during SELECT1's 500
		// ms delay.
		if (isPlayerTurn()) {
			pendingAction = action;
			pendingAmount = amount;
		}
	}

	/** BGM の音量 (0..100) */
	public final synchronized void setBgmVolume(int volume) {
		settings.bgmVolume = volume;
		sound.setMusicVolume(volume * 0.01f);
		settings.save();
	}

	/** 効果音の音量 (0..100) */
	public final synchronized void setSeVolume(int volume) {
		settings.seVolume = volume;
		sound.setEffectVolume(volume * 0.01f);
		settings.save();
	}

	/** 所持金の無い席にコインを配り、コイン演出を待つ */
	public final synchronized void prepareRestart() {
		// Each broke seat is refilled to STARTING_MONEY, and every seat's money is saved before
		// the GETCOIN phase starts.
		for (int i = 0; i < players.length; i++) {
			if (players[i].money <= 0) players[i].money = STARTING_MONEY;
			settings.money[i] = players[i].money;
		}
		settings.save();
		go(PokerState.GETCOIN);
	}

	public final synchronized void onCoinAnimationEnd() {
		startHand();
	}

	/** 最初のハンドを始める。ディーラーはカードを引いて決める */
	public final synchronized void startHand() {
		sound.playEffect(10);
		go(PokerState.START);
	}

	/**
	 * ハンドの初期化。所持金の無い席は降りた扱いにし、round.dealer から所持金のある席をディーラーに、
	 * その次からスモール、ビッグブラインド、最初の手番を決める。状態の経過時間も 0 から数え直す。
	 */
	public final synchronized void initRound() {
		// communityCards exists only after setRenderer, so this must not run before it.
		communityCards.clear();
		round.pot = 0;
		round.callAmount = 0;
		round.raiseCount = 0;
		round.minRaise = BIG_BLIND;
		round.street = Street.PREFLOP;
		int seated = 0;
		for (int i = 0; i < players.length; i++) {
			TableState p = players[i];
			p.hand.clear();
			p.betAmount = 0;
			p.pot = 0;
			p.wins = 0;
			p.round = null;
			p.phase = 0;
			p.raiseLocked = false;
			p.action = p.money > 0 ? PlayerAction.NON : PlayerAction.FOLD;
			if (p.money > 0) seated++;
		}
		// nextSeat includes its argument, so the seat given in round.dealer keeps the button if it
		// still has money. SHOWDEALERCARD passes the high-card seat, which therefore becomes
		// dealer.
		round.dealer = nextSeat(round.dealer);
		// 2 人なら、ディーラーがスモールブラインドでプリフロップの最初の手番
		smallBlindSeat = seated == 2 ? round.dealer : nextSeat(round.dealer + 1);
		bigBlindSeat = nextSeat(smallBlindSeat + 1);
		round.firstPlayer = nextSeat(bigBlindSeat + 1);
		stateTimer.reset();
	}

	public final synchronized void handleTouch(MotionEvent event) {
		// In debug mode the menu gets the touch first, and a touch it consumes never reaches the
		// result screen.
		if (Strings.debugEnabled && debugMenu.handleTouch(event)) return;
		if (round.phase == PokerState.RESULT && event.getAction() == MotionEvent.ACTION_DOWN) {
			touched = true;
		}
	}

	public final synchronized void pause() {
		paused = true;
	}

	public final void stop() {
		sound.releaseMusic();
		SoundManager.releaseSoundPool();
	}

	//----------------------------------------
	// 進行 (ループスレッド)
	//----------------------------------------

	private void go(PokerState next) {
		// Every phase change passes through here, so each delay is measured from the moment its
		// phase was entered.
		round.phase = next;
		stateTimer.reset();
	}

	private boolean inHand(int seat) {
		return players[seat].action != PlayerAction.FOLD;
	}

	/** from (含む) から数えて最初の、降りていない席 */
	private int nextSeat(int from) {
		for (int i = 0; i < players.length; i++) {
			// The double modulo keeps negative values in range: from -1 gives seat 7. If every
			// seat has folded, the method falls through to 0.
			int seat = ((from + i) % players.length + players.length) % players.length;
			if (inHand(seat)) return seat;
		}
		return 0;
	}

	public final synchronized void update(long deltaT) {
		// Nothing advances before setRenderer has created communityCards.
		if (paused || communityCards == null) return;
		stateTimer.accumulate(deltaT);
		if (debugMenu.getShowCards() != showCards) {
			showCards = debugMenu.getShowCards();
			for (int i = 1; i < players.length; i++) players[i].hand.setOpen(showCards);
		}
		long t = stateTimer.getElapsed();
		// Each timed case waits for its delay and then calls go. go restarts the clock, so the
		// delays add up one after another.
		switch (round.phase) {
		case START:
			if (t >= 1000) {
				shuffle();
				sound.playEffect(11);
				go(PokerState.DEALERCARD);
			}
			break;
		case DEALERCARD:
			// ディーラー決め: 各席に 1 枚ずつ表向きに配る
			if (t >= 1000) {
				for (int i = 0; i < players.length; i++) {
					players[i].hand.clear();
					// Seats without money get no card, which leaves them out of the comparison in
					// SHOWDEALERCARD.
					if (players[i].money > 0) players[i].hand.insertCard(0, deck.drawTopCard());
				}
				sound.playEffect(1);
				go(PokerState.SHOWDEALERCARD);
			}
			break;
		case SHOWDEALERCARD:
			if (t >= 1500) {
				int best = -1;
				for (int i = 0; i < players.length; i++) {
					// The highest encodeCard value takes the button. On a tie the lower seat keeps
					// it, because only a strictly greater value replaces best.
					if (players[i].hand.getCount() > 0
							&& (best < 0 || HandEvaluator.encodeCard(players[i].hand.get(0)) > HandEvaluator.encodeCard(players[best].hand.get(0)))) {
						best = i;
					}
				}
				round.dealer = best;
				initRound();
				go(PokerState.SHOWDEALER);
			}
			break;
		case SHOWDEALER:
			if (t >= 1000) go(PokerState.BLINDBET);
			break;
		case BLINDBET:
			if (t >= 1000) {
				// bet caps each blind at the seat's money. The big blind counts as a raise here,
				// but startStreet later clears the raise count and the raise locks.
				bet(smallBlindSeat, SMALL_BLIND);
				bet(bigBlindSeat, BIG_BLIND);
				go(PokerState.SBBB);
			}
			break;
		case SBBB:
			if (t >= 1000) {
				// The deck is rebuilt and reshuffled after the dealer draw. Cards are dealt one at
				// a time in two rounds starting from the small blind, and COM cards stay face down
				// unless show-cards is on.
				shuffle();
				for (int n = 0; n < 2; n++) {
					for (int i = 0; i < players.length; i++) {
						int seat = (smallBlindSeat + i) % players.length;
						if (inHand(seat)) {
							SpriteState card = deck.drawTopCard();
							card.visible = seat == getPlayerIndex() || showCards;
							players[seat].hand.insertCard(n, card);
						}
					}
				}
				sound.playEffect(1);
				go(PokerState.GAMESTART);
			}
			break;
		case GAMESTART:
			if (t >= 1000) startStreet(Street.PREFLOP);
			break;
		case FLOP1:
			if (t >= 1000) go(PokerState.FLOP2);
			break;
		case TURN1:
			if (t >= 1000) go(PokerState.TURN2);
			break;
		case RIVER1:
			if (t >= 1000) go(PokerState.RIVER2);
			break;
		case FLOP2:
		case TURN2:
		case RIVER2:
			// The next street is taken by Street ordinal, so this relies on Street declaring its
			// values in dealing order.
			if (t >= 500) startStreet(Street.values()[round.street.ordinal() + 1]);
			break;
		case ALLINBET:
			// 行動できる人がいないので、残りのカードを順にめくる
			if (t >= 1000) {
				// Deals three cards to an empty board and one card otherwise, pausing 1000 ms per
				// deal. Resetting the timer without go keeps the phase. Example: all-in preflop
				// shows the flop at 1 s, the turn at 2 s, the river at 3 s, and reaches SHOWDOWN1
				// at 4 s.
				if (communityCards.getCount() < 5) {
					dealBoard(communityCards.getCount() == 0 ? 3 : 1);
					stateTimer.reset();
				} else {
					go(PokerState.SHOWDOWN1);
				}
			}
			break;
		case AI:
			if (t >= 800) {
				think(turn.currentSeat);
				// The search for the next seat to act starts just after the COM seat that acted.
				nextTurn(turn.currentSeat + 1);
			}
			break;
		case SELECT1:
			if (t >= 500) {
				// The countdown restarts and any earlier press is discarded before the player's
				// turn opens.
				countdown.reset();
				countdown.start();
				pendingAction = PlayerAction.NON;
				go(PokerState.SELECT2);
			}
			break;
		case SELECT2:
			selectTick(deltaT);
			break;
		case SHOWDOWN1:
			if (t >= 1000) {
				for (int i = 0; i < players.length; i++) {
					if (inHand(i)) players[i].hand.setOpen(true);
				}
				sound.playEffect(4);
				go(PokerState.CARDOPEN);
			}
			break;
		case CARDOPEN:
			if (t >= 1000) {
				for (int i = 0; i < players.length; i++) {
					// Each seat still in gets its best hand from its hole cards plus the board.
					// share reads the scores of these hands.
					if (inHand(i)) players[i].round = communityCards.bestHand(cardsOf(i));
				}
				share();
				go(PokerState.HAND);
			}
			break;
		case ALLFOLD:
			if (t >= 1000) {
				// No hands are evaluated here, so every score is 0 and the lone remaining seat
				// wins each level it reached. Chips above its own contribution come back to it
				// through share's final carry.
				share();
				touched = false;
				go(PokerState.RESULT);
			}
			break;
		case HAND:
			if (t >= 1500) {
				touched = false;
				go(PokerState.RESULT);
			}
			break;
		case RESULT:
			// Waits with no time limit until handleTouch sets touched.
			if (touched) {
				payout();
				go(PokerState.PAYOUT);
			}
			break;
		case PAYOUT:
			if (t >= 1500) go(PokerState.GAMEEND);
			break;
		default:
			break;
		}
	}

	private void shuffle() {
		deck.clear();
		deck.fillDeck(true);
		deck.shuffle();
	}

	private void dealBoard(int count) {
		for (int i = 0; i < count; i++) {
			// Appends to the end of the board.
			communityCards.insertCard(communityCards.getCount(), deck.drawTopCard());
		}
		sound.playEffect(4);
	}

	/** 手札 2 枚とコミュニティカード */
	private SpriteState[] cardsOf(int seat) {
		SpriteState[] hole = players[seat].hand.toArray();
		SpriteState[] board = communityCards.toArray();
		SpriteState[] all = new SpriteState[hole.length + board.length];
		System.arraycopy(hole, 0, all, 0, hole.length);
		System.arraycopy(board, 0, all, hole.length, board.length);
		return all;
	}

	/** ベットラウンドの開始。プリフロップではブラインドがそのまま残る */
	private void startStreet(Street street) {
		round.street = street;
		round.raiseCount = 0;
		round.callAmount = 0;
		for (int i = 0; i < players.length; i++) {
			TableState p = players[i];
			// Before the flop the blinds stay in betAmount, so callAmount starts at the big blind.
			// Later streets start at 0.
			if (street != Street.PREFLOP) p.betAmount = 0;
			round.callAmount = Math.max(round.callAmount, p.betAmount);
			p.phase = 0;
			p.raiseLocked = false;
			// Seats with no money keep their ALLINBET label, and nextTurn skips them.
			if (inHand(i) && p.money > 0) p.action = PlayerAction.NON;
		}
		// After the flop the search starts left of the dealer; nextTurn wraps a value of 8 back to
		// 0.
		nextTurn(street == Street.PREFLOP ? round.firstPlayer : round.dealer + 1);
	}

	/**
	 * from (含む) から、まだ行動していないかベットが足りない席を探して手番にする。
	 * 無ければベットラウンドを終える。
	 */
	private void nextTurn(int from) {
		int left = 0;
		for (int i = 0; i < players.length; i++) {
			if (inHand(i)) left++;
		}
		// With fewer than two seats left the hand ends at once, even in the middle of a street.
		if (left < 2) {
			go(PokerState.ALLFOLD);
			return;
		}
		for (int i = 0; i < players.length; i++) {
			int seat = (from + i) % players.length;
			TableState p = players[seat];
			// A seat acts if it is in the hand, has money, and has either not acted this street
			// (phase 0) or is below the call amount. Example: after a raise to 40, a seat that
			// called 20 is asked again.
			if (inHand(seat) && p.money > 0 && (p.phase == 0 || p.betAmount < round.callAmount)) {
				turn.currentSeat = seat;
				round.callType = p.betAmount < round.callAmount ? CheckOrCall.CALL : CheckOrCall.CHECK;
				if (seat == getPlayerIndex()) {
					// The player cannot raise after MAX_RAISES, or when calling takes all their
					// money. The |= keeps a lock that the player's own raise already set this
					// street.
					p.raiseLocked |= round.raiseCount >= MAX_RAISES || p.money <= round.callAmount - p.betAmount;
					sound.playEffect(12);
					go(PokerState.SELECT1);
				} else {
					go(PokerState.AI);
				}
				return;
			}
		}
		// No seat is left to act, so the betting round ends.
		endStreet();
	}

	private void endStreet() {
		int canAct = 0;
		for (int i = 0; i < players.length; i++) {
			if (inHand(i) && players[i].money > 0) canAct++;
		}
		// The river always goes to showdown. Otherwise, if fewer than two seats can still bet,
		// ALLINBET runs out the board; else the next cards are dealt and FLOP1, TURN1 or RIVER1
		// shows the street label.
		if (round.street == Street.RIVER) {
			go(PokerState.SHOWDOWN1);
		} else if (canAct < 2) {
			go(PokerState.ALLINBET);
		} else if (round.street == Street.PREFLOP) {
			dealBoard(3);
			go(PokerState.FLOP1);
		} else {
			dealBoard(1);
			go(round.street == Street.FLOP ? PokerState.TURN1 : PokerState.RIVER1);
		}
	}

	/**
	 * 席 seat が amount (所持金まで) をベットに足す。0 はチェック、コール額を超えればレイズ、
	 * 所持金が尽きればオールイン。
	 */
	private void bet(int seat, int amount) {
		TableState p = players[seat];
		// The cap turns a short call or blind into an all-in for less. share's side pots settle
		// the difference.
		amount = Math.min(amount, p.money);
		p.money -= amount;
		p.betAmount += amount;
		p.pot += amount;
		round.pot += amount;
		p.phase = 1;
		// Any total above the call amount is a raise, even by one chip. Example: call amount 10
		// and a seat adding 25 from 0 raises it to 25 and locks that seat from raising again this
		// street.
		if (p.betAmount > round.callAmount) {
			round.callAmount = p.betAmount;
			round.raiseCount++;
			p.raiseLocked = true;
			p.action = PlayerAction.RAISE;
			sound.playEffect(7);
		} else if (amount == 0) {
			p.action = PlayerAction.CHECK;
			sound.playEffect(3);
		} else {
			p.action = PlayerAction.CALL;
			sound.playEffect(6);
		}
		// All-in replaces the label, and money 0 also keeps the seat out of nextTurn.
		if (p.money == 0) p.action = PlayerAction.ALLINBET;
	}

	private void foldSeat(int seat) {
		players[seat].action = PlayerAction.FOLD;
		players[seat].hand.setOpen(false);
		sound.playEffect(5);
	}

	/** プレイヤーの手番: ボタンの行動を反映し、時間切れならチェックかフォールド */
	private void selectTick(long deltaT) {
		int seat = getPlayerIndex();
		int toCall = round.callAmount - players[seat].betAmount;
		PlayerAction action = pendingAction;
		// On timeout with no choice, the player checks when nothing is owed and folds otherwise.
		if (countdown.tick(deltaT) && action == PlayerAction.NON) {
			action = toCall > 0 ? PlayerAction.FOLD : PlayerAction.CHECK;
		}
		if (action == PlayerAction.NON) return;
		pendingAction = PlayerAction.NON;
		countdown.reset();
		if (action == PlayerAction.FOLD) {
			foldSeat(seat);
		} else {
			// The amount bet is never below toCall, so CHECK or CALL pays exactly toCall. Example:
			// toCall 20 with a RAISE of 50 adds 50, which is 30 over the call.
			bet(seat, Math.max(action == PlayerAction.RAISE ? pendingAmount : 0, toCall));
		}
		nextTurn(seat + 1);
	}

	/**
	 * COM の思考。役の強さから PokerAiTables で強さの段階 (0..4) を引き、ストリートと段階の行で
	 * コール・フォールド・レイズを決める。
	 */
	private void think(int seat) {
		TableState p = players[seat];
		int rank;
		// Before the flop, strength is only pair (1) or no pair (0). After that, the best hand's
		// rank selects the weight column.
		if (communityCards.getCount() == 0) {
			rank = p.hand.get(0).number == p.hand.get(1).number ? 1 : 0;
		} else {
			rank = communityCards.bestHand(cardsOf(seat)).rank;
		}
		// Weighted pick over the levels. Example: weights 60, 30 and 10 give level 0 for r 0..59,
		// level 1 for 60..89 and level 2 for 90..99. The total must be positive, because
		// Random.nextInt throws otherwise.
		int total = 0;
		for (int i = 0; i < PokerAiTables.handStrengthWeights.length; i++) {
			total += PokerAiTables.handStrengthWeights[i][rank];
		}
		int r = random.nextInt(total);
		int level = 0;
		while (r >= PokerAiTables.handStrengthWeights[level][rank]) {
			r -= PokerAiTables.handStrengthWeights[level][rank];
			level++;
		}
		// Preflop and the first post-flop ordinal share rows 0..4. Example: ordinal 2 and level 3
		// give row 3*... that is, (2-1)*5+3 = row 8.
		int row = Math.max(0, round.street.ordinal() - 1) * 5 + level;
		int[] odds = PokerAiTables.actionProbabilities[row];
		int toCall = round.callAmount - p.betAmount;
		// r in 0..999 means call below odds[0], fold from odds[0] up to odds[0]+odds[1], and raise
		// above that. A blocked raise falls back to fold or call, and a fold with nothing to call
		// becomes a check.
		r = random.nextInt(1000);
		if (r >= odds[0] + odds[1] && !p.raiseLocked && round.raiseCount < MAX_RAISES && p.money > toCall
				&& p.betAmount < PokerAiTables.maxStakes[row][round.street.ordinal() / 2]) {
			int raise = round.minRaise;
			int[] share = PokerAiTables.bluffAmounts[row];
			if (random.nextInt(1000) >= PokerAiTables.sizingProbabilities[row][0]) {
				// The raise is at least minRaise. Unless the sizing roll falls below the first
				// probability, it becomes a random pot percentage between share[0] and share[1]
				// inclusive; example: pot 200 at 50 gives 100.
				raise = Math.max(raise, round.pot * (share[0] + random.nextInt(share[1] - share[0] + 1)) / 100);
			}
			bet(seat, toCall + raise);
		} else if (r >= odds[0] && toCall > 0) {
			foldSeat(seat);
		} else {
			bet(seat, toCall);
		}
	}

	/**
	 * ポットの分配額を wins に決める。拠出額の段階ごとのサイドポットを、その段階まで出した降りていない
	 * 席のうち最も強い役 (同点は等分、端数はディーラーの次から) が取る。
	 */
	private void share() {
		int prev = 0;
		int carry = 0;
		while (true) {
			int level = Integer.MAX_VALUE;
			for (int i = 0; i < players.length; i++) {
				// Levels are the distinct per-seat contributions, taken in ascending order.
				if (players[i].pot > prev) level = Math.min(level, players[i].pot);
			}
			if (level == Integer.MAX_VALUE) break;
			int slice = carry;
			long best = -1;
			int winners = 0;
			for (int i = 0; i < players.length; i++) {
				// Each slice collects what every seat put in between prev and level, folded seats
				// included.
				slice += Math.min(players[i].pot, level) - Math.min(players[i].pot, prev);
				// Only seats still in that reached this level compete, and all seats tied on the
				// best score win.
				if (inHand(i) && players[i].pot >= level) {
					long score = score(players[i]);
					if (score > best) {
						best = score;
						winners = 0;
					}
					if (score == best) winners++;
				}
			}
			// carry starts as the whole slice and loses each part paid, so a slice with no
			// eligible winner rolls into the next level.
			carry = slice;
			for (int n = 1, paid = 0; n <= players.length && winners > 0; n++) {
				int seat = (round.dealer + n) % players.length;
				TableState p = players[seat];
				if (inHand(seat) && p.pot >= level && score(p) == best) {
					// The first winner after the dealer takes the odd chips. Example: 25 split two
					// ways pays 13, then 12.
					int part = slice / winners + (paid == 0 ? slice % winners : 0);
					p.wins += part;
					carry -= part;
					paid++;
				}
			}
			prev = level;
		}
		// Whatever no level paid out goes to the first seat still in after the dealer. An example
		// is chips from a folded seat that put in more than anyone still in.
		players[nextSeat(round.dealer + 1)].wins += carry;
	}

	/** ショーダウンの強さ。評価していない (全員降りた) 席は 0 */
	private static long score(TableState p) {
		return p.round == null ? 0 : p.round.score;
	}

	/** 分配し、成績と所持金を保存する */
	private void payout() {
		for (int i = 0; i < players.length; i++) {
			// Each seat's pot is kept until initRound, so the statistics below and the result
			// markers in drawFrame can still read it.
			players[i].money += players[i].wins;
			players[i].betAmount = 0;
			settings.money[i] = players[i].money;
		}
		round.pot = 0;
		TableState me = players[getPlayerIndex()];
		// Only hands the player was dealt into count. A win means getting back more than was put
		// in and a draw means exactly as much; anything else, folds included, is a loss of pot
		// minus wins.
		if (me.hand.getCount() > 0) {
			settings.playCount++;
			if (inHand(getPlayerIndex()) && me.wins > me.pot) {
				settings.winCount++;
				settings.totalPayout += me.wins;
				settings.bestPayout = Math.max(settings.bestPayout, me.wins);
			} else if (inHand(getPlayerIndex()) && me.wins == me.pot) {
				settings.drawCount++;
			} else {
				settings.loseCount++;
				settings.totalLoss += me.pot - me.wins;
			}
			// The hand rank is counted only when the player's hand was evaluated at showdown.
			if (me.round != null) settings.countHand(me.round.rank);
		}
		settings.save();
		sound.playEffect(9);
	}

	//----------------------------------------
	// 描画 (GL スレッド)
	//----------------------------------------

	/** 最初のフレームで呼ばれ、スプライトとカードをこのレンダラーで作る */
	public final synchronized void setRenderer(GlRenderer renderer) {
		tableSprites = new Sprite[SeatLayout.backgroundDrawables.length];
		for (int i = 0; i < tableSprites.length; i++) {
			tableSprites[i] = new Sprite(renderer);
			tableSprites[i].setTexture(SeatLayout.backgroundDrawables[i]);
		}
		// The background sprite is sized to the full 800x480 table.
		tableSprites[0].setSize(800, 480);
		coinSprites = new Sprite[SeatLayout.coinDrawables.length];
		for (int i = 0; i < coinSprites.length; i++) {
			coinSprites[i] = new Sprite(renderer);
			coinSprites[i].setTexture(SeatLayout.coinDrawables[i]);
		}
		text = new TextRenderer(renderer, R.drawable.co_num02, 13.0f, 22.0f);
		countdown = new TimerWidget(renderer, SeatLayout.seatPositions[0][0], SeatLayout.seatPositions[0][1] + 100);
		for (int i = 0; i < players.length; i++) {
			players[i].hand = new HandEvaluator(renderer, CardDrawer.cardResIds);
		}
		// communityCards is assigned last, and update waits for it, so the loop thread only starts
		// dealing once these objects exist.
		communityCards = new HandEvaluator(renderer, CardDrawer.cardResIds);
		debugMenu.initTextRenderer(renderer);
	}

	private void draw(int index, int x, int y) {
		tableSprites[index].setPosition(x, y);
		tableSprites[index].commit();
	}

	/** 金額に応じたコインを 1 枚描く */
	private void drawCoin(int amount, int x, int y) {
		int k = 0;
		while (k + 1 < SeatLayout.moneyThresholds.length && amount >= SeatLayout.moneyThresholds[k + 1]) k++;
		Sprite coin = coinSprites[Math.max(0, SeatLayout.coinKinds[k])];
		coin.setPosition(x, y);
		coin.commit();
	}

	/** 毎フレーム BGM を続け、テーブルを描く */
	public final synchronized void drawFrame() {
		if (paused || tableSprites == null) return;
		sound.resumeMusic();
		PokerState phase = round.phase;
		// The dealt range relies on PokerState's declaration order: it covers the phases after the
		// dealer cards and before BACKTITLE.
		boolean dealt = phase.ordinal() > PokerState.SHOWDEALERCARD.ordinal() && phase.ordinal() < PokerState.BACKTITLE.ordinal();
		draw(0, 0, 0);
		for (int i = 0; i < players.length; i++) {
			TableState p = players[i];
			int[] seat = SeatLayout.seatPositions[i];
			// && binds tighter than ||. A seat is greyed when it has no money and nothing in the
			// pot, or when it has folded in a dealt hand.
			boolean out = p.money <= 0 && p.pot <= 0 || dealt && p.action == PlayerAction.FOLD;
			draw(out ? (i == 0 ? 34 : 35) : (i == 0 ? 1 : 2), seat[0], seat[1]);
			text.drawString(PokerResources.playerNames[i], SeatLayout.seatNamePositions[i][0], SeatLayout.seatNamePositions[i][1], 13, 22);
			text.drawNumber(p.money, SeatLayout.seatNamePositions[i][0] + 117, SeatLayout.seatNamePositions[i][1] + 24);
			if (p.money > 0) drawCoin(p.money, SeatLayout.stackPositions[i][0], SeatLayout.stackPositions[i][1]);
			if (p.betAmount > 0) {
				drawCoin(p.betAmount, SeatLayout.betPositions[i][0], SeatLayout.betPositions[i][1]);
				text.drawNumber(p.betAmount, SeatLayout.betPositions[i][0] - 4, SeatLayout.betPositions[i][1]);
			}
			for (int k = 0; k < p.hand.getCount(); k++) {
				p.hand.drawCardWithBack(k, SeatLayout.hiddenCardPositions[i][0] + k * 42, SeatLayout.hiddenCardPositions[i][1], 40, 60, false);
			}
			// A negative actionLabels entry means no label is drawn for that action.
			if (dealt && p.hand.getCount() > 0 && actionLabels[p.action.ordinal()] >= 0) {
				draw(actionLabels[p.action.ordinal()], SeatLayout.actionPositions[i][0], SeatLayout.actionPositions[i][1]);
			}
			if (p.round != null && phase.ordinal() >= PokerState.HAND.ordinal()) {
				Sprite name = tableSprites[i == 0 ? 29 : 28];
				// The hand-name texture stacks ten names vertically. Rank r uses the strip from
				// r/10 to (r+1)/10; example: rank 2 uses 0.2..0.3.
				name.setTexCoords(0.0f, p.round.rank / 10.0f, 1.0f, (p.round.rank + 1) / 10.0f);
				name.setSize(128, 32);
				draw(i == 0 ? 29 : 28, SeatLayout.handNamePositions[i][0], SeatLayout.handNamePositions[i][1]);
			}
			if ((phase == PokerState.RESULT || phase == PokerState.PAYOUT) && p.pot > 0) {
				// Each seat that put chips in gets a win or loss marker, chosen by whether its
				// wins are positive.
				draw(p.wins > 0 ? 23 : 24, SeatLayout.resultPositions[i][0], SeatLayout.resultPositions[i][1]);
			}
		}
		if (dealt) {
			// The dealer and blind markers keep the same offset from their seat as the dealer
			// marker has from seat 0. The blind markers are shifted a further 24 px right.
			int dx = SeatLayout.dealerMarkerPosition[0] - SeatLayout.seatPositions[0][0];
			int dy = SeatLayout.dealerMarkerPosition[1] - SeatLayout.seatPositions[0][1];
			draw(3, SeatLayout.seatPositions[round.dealer][0] + dx, SeatLayout.seatPositions[round.dealer][1] + dy);
			draw(4, SeatLayout.seatPositions[smallBlindSeat][0] + dx + 24, SeatLayout.seatPositions[smallBlindSeat][1] + dy);
			draw(5, SeatLayout.seatPositions[bigBlindSeat][0] + dx + 24, SeatLayout.seatPositions[bigBlindSeat][1] + dy);
		}
		if (round.pot > 0) {
			draw(6, SeatLayout.potPositions[0][0], SeatLayout.potPositions[0][1]);
			text.drawNumber(round.pot, SeatLayout.potPositions[0][0] + 100, SeatLayout.potPositions[0][1] + 8);
		}
		for (int k = 0; k < communityCards.getCount(); k++) {
			communityCards.drawCardAt(k, 255 + k * 58);
		}
		int label = -1;
		switch (phase) {
		case SHOWDEALER: label = 9; break;
		case BLINDBET: label = 10; break;
		case GAMESTART: label = 13; break;
		case FLOP1: label = 14; break;
		case TURN1: label = 15; break;
		case RIVER1: label = 16; break;
		case SHOWDOWN1: label = 17; break;
		case PAYOUT: label = 25; break;
		case AI: draw(26, SeatLayout.bubblePositions[turn.currentSeat][0], SeatLayout.bubblePositions[turn.currentSeat][1]); break;
		case SELECT2: countdown.draw(); break;
		default: break;
		}
		// Phase labels are centred on the 800 px wide table at y 120.
		if (label >= 0) draw(label, 400 - tableSprites[label].getWidth() / 2, 120);
		if (Strings.debugEnabled) debugMenu.drawMenu();
	}
}
