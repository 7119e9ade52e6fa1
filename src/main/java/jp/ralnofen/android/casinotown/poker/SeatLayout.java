/*
 * Holds fixed screen data for the eight-seat poker table: drawable and coin tables, money bands,
 * and pixel coordinates for seats and the card rows. Most per-seat tables are built by adding a
 * fixed offset to seatPositions, so moving one seat moves all of its labels, chips, cards and
 * bubbles with it, and seat 0 often takes its own offsets. The card row tables are worked out from
 * the two private size tables when the class loads, and the face tables then build on the row
 * tables. Static fields initialise in textual order and these initializers read earlier fields by
 * simple name, so a table must stay below every table it reads.
 */
package jp.ralnofen.android.casinotown.poker;

/**
 * テキサスホールデムの座席レイアウトクラス<br>
 */
public final class SeatLayout
{
	/**
	 * Three offsets that rise by 3 from 0; no other table in this class is built from them.
	 */
	public static final int[] seatIndexOffsets =
	{
		0, 3, 6
	};

	/**
	 * Ascending lower bounds that pair by index with coinKinds. For example 501 is the third
	 * entry, so it lines up with coinKinds[2] = -1.
	 */
	public static final int[] moneyThresholds =
	{
		1, 26, 501, 1001, 2001, 3001, 4001, 5001, 6001, 7001
	};

	/**
	 * The coinDrawables index for each money band. Same length as moneyThresholds (10) and read
	 * by the same index. Keep the two arrays in step
	 * when adding or removing entries.
	 */
	public static final int[] coinKinds =
	{
		-1, -1, -1, -1, -1, 0, 0, 1, 1, 2
	};

	/** テーブル画面のドローアブルID */
	public static final int[] backgroundDrawables =
	{
		R.drawable.po_bg01,
		R.drawable.po_user01,
		R.drawable.po_user02,
		R.drawable.po_dmark01,
		R.drawable.po_sb01,
		R.drawable.po_bb01,
		R.drawable.po_pot01,
                R.drawable.po_poteffect01,
		R.drawable.po_bar_bg,
		R.drawable.po_oya01,
		R.drawable.po_bliendbet01,
		R.drawable.po_sb02,
		R.drawable.po_bb02,
		R.drawable.co_gamestart01,
		R.drawable.po_flop01,
		R.drawable.po_turn01,
		R.drawable.po_river01,
                R.drawable.co_showdown01,
		R.drawable.po_act_ch01,
		R.drawable.po_act_ra01,
		R.drawable.po_act_fo01,
		R.drawable.po_act_ca01,
		R.drawable.po_act_al01,
                R.drawable.po_win01,
                R.drawable.po_lose01,
		R.drawable.po_payoout,
		R.drawable.po_think,
		R.drawable.po_card_g01,
		R.drawable.po_rank,
		R.drawable.po_rank_player,
		R.drawable.po_bar_blue,
		R.drawable.po_bar_red,
		R.drawable.po_win_bg,
		R.drawable.po_kira,
                R.drawable.po_user_g01,
                R.drawable.po_user_g02
	};

	/** コインのドローアブルID */
	public static final int[] coinDrawables =
	{
		R.drawable.po_coin01,
		R.drawable.po_coin02,
		R.drawable.po_coin03
	};

	/**
	 * Ten rows of {value, 32}, private to this class, so only the tables below read it. The first
	 * column of row i is subtracted when placing community row i and added back when placing its
	 * face, so changing one number shifts both tables. Rows 1 to 8 match cardSizeSmall, and only
	 * rows 0 and 9 differ.
	 */
	private static int[][] cardSizeLarge = new int[][]
	{
		{107, 32},
		{124, 32},
		{125, 32},
		{218, 32},
		{95, 32},
		{77, 32},
		{149, 32},
		{202, 32},
		{180, 32},
		{255, 32}
	};

	/**
	 * Counterpart of cardSizeLarge, read only by the hole card tables. It differs only in row 0
	 * (141 against 107) and row 9 (147 against 255), so only those two hole rows land apart from
	 * the matching community rows.
	 */
	private static int[][] cardSizeSmall = new int[][]
	{
		{141, 32},
		{124, 32},
		{125, 32},
		{218, 32},
		{95, 32},
		{77, 32},
		{149, 32},
		{202, 32},
		{180, 32},
		{147, 32}
	};

	/**
	 * Two fixed {x, y} points written as literals rather than derived from seatPositions, so they
	 * do not move when a seat is moved.
	 */
	public static final int[][] potPositions = new int[][]
	{
		{546, 177}, {191, 213}
	};

	//----------------------------------------
	// 8人用定義
	//----------------------------------------
	/** 着席 */
	public static final int[][] seatPositions = new int[][]
	{
		{306, 367},
		{100, 378}, {16, 222}, {100, 65}, {306, 65},
		{512, 65}, {595, 222}, {512, 378}
	};
	/** 着席Text */
	public static final int[][] seatNamePositions = new int[][]
	{
		{seatPositions[0][0] + 50, seatPositions[0][1] + 7},
		{seatPositions[1][0] + 50, seatPositions[1][1] + 7}, {seatPositions[2][0] + 50, seatPositions[2][1] + 7}, {seatPositions[3][0] + 50, seatPositions[3][1] + 7}, {seatPositions[4][0] + 50, seatPositions[4][1] + 7},
		{seatPositions[5][0] + 50, seatPositions[5][1] + 7}, {seatPositions[6][0] + 50, seatPositions[6][1] + 7}, {seatPositions[7][0] + 50, seatPositions[7][1] + 7}
	};
	/** ベットしたコインの位置 */
	public static final int[][] betPositions = new int[][]
	{
		{seatPositions[0][0] + 141, seatPositions[0][1] + 76},
		{seatPositions[1][0] + 141, seatPositions[1][1] + 65}, {seatPositions[2][0] + 141, seatPositions[2][1] + 65}, {seatPositions[3][0] + 141, seatPositions[3][1] + 65}, {seatPositions[4][0] + 141, seatPositions[4][1] + 65},
		{seatPositions[5][0] + 141, seatPositions[5][1] + 65}, {seatPositions[6][0] + 141, seatPositions[6][1] + 65}, {seatPositions[7][0] + 141, seatPositions[7][1] + 65}
	};
	/** 残ったコインの位置 */
	public static final int[][] stackPositions = new int[][]
	{
		{seatPositions[0][0] + 141, seatPositions[0][1] + 46},
		{seatPositions[1][0] + 141, seatPositions[1][1] + 35}, {seatPositions[2][0] + 141, seatPositions[2][1] + 35}, {seatPositions[3][0] + 141, seatPositions[3][1] + 35}, {seatPositions[4][0] + 141, seatPositions[4][1] + 35},
		{seatPositions[5][0] + 141, seatPositions[5][1] + 35}, {seatPositions[6][0] + 141, seatPositions[6][1] + 35}, {seatPositions[7][0] + 141, seatPositions[7][1] + 35}
	};
	/** ホールカード位置 */
	public static final int[][] hiddenCardPositions = new int[][]
	{
        {seatPositions[0][0] + 1, seatPositions[0][1] - 62},
        {seatPositions[1][0] + 1, seatPositions[1][1] - 62}, {seatPositions[2][0] + 1, seatPositions[2][1] - 62}, {seatPositions[3][0] + 1, seatPositions[3][1] - 62}, {seatPositions[4][0] + 1, seatPositions[4][1] - 62},
        {seatPositions[5][0] + 1, seatPositions[5][1] - 62}, {seatPositions[6][0] + 1, seatPositions[6][1] - 62}, {seatPositions[7][0] + 1, seatPositions[7][1] - 62}
	};

	/** ディーラーマーカーの位置 */
	public static final int[] dealerMarkerPosition =
	{
		seatPositions[0][0] + 10, seatPositions[0][1] + 36
	};

	/** アクションを行う時に一瞬表示される文字 */
	public static final int[][] actionPositions = new int[][]
	{
		{seatPositions[0][0] + 36, seatPositions[0][1] - 58},
		{seatPositions[1][0] + 36, seatPositions[1][1] - 58}, {seatPositions[2][0] + 36, seatPositions[2][1] - 58}, {seatPositions[3][0] + 36, seatPositions[3][1] - 58}, {seatPositions[4][0] + 36, seatPositions[4][1] - 58},
		{seatPositions[5][0] + 36, seatPositions[5][1] - 58}, {seatPositions[6][0] + 36, seatPositions[6][1] - 58}, {seatPositions[7][0] + 36, seatPositions[7][1] - 58}
	};

	/** 「考え中」の吹き出し */
	public static final int[][] bubblePositions = new int[][]
	{
		{seatPositions[0][0] + 39, seatPositions[0][1] - 71},
		{seatPositions[1][0] + 51, seatPositions[1][1] - 54}, {seatPositions[2][0] + 51, seatPositions[2][1] - 54}, {seatPositions[3][0] + 51, seatPositions[3][1] - 54}, {seatPositions[4][0] + 51, seatPositions[4][1] - 54},
		{seatPositions[5][0] + 51, seatPositions[5][1] - 54}, {seatPositions[6][0] + 51, seatPositions[6][1] - 54}, {seatPositions[7][0] + 51, seatPositions[7][1] - 54}
	};

	/** 「考え中」の文字 */
	public static final int[][] bubbleTextPositions = new int[][]
	{
		{bubblePositions[0][0] + 28, bubblePositions[0][1]},
		{bubblePositions[1][0] + 22, bubblePositions[1][1]}, {bubblePositions[2][0] + 22, bubblePositions[2][1]}, {bubblePositions[3][0] + 22, bubblePositions[3][1]},
		{bubblePositions[4][0] + 22, bubblePositions[4][1]}, {bubblePositions[5][0] + 22, bubblePositions[5][1]}, {bubblePositions[6][0] + 22, bubblePositions[6][1]}, {bubblePositions[7][0] + 22, bubblePositions[7][1]}
	};

	/** ランクを表示する位置 */
	public static final int[][] rankPositions = new int[][]
	{
		{seatPositions[0][0] + 15, seatPositions[0][1] + 4},
		{seatPositions[1][0] + 15, seatPositions[1][1] - 7}, {seatPositions[2][0] + 15, seatPositions[2][1] - 7}, {seatPositions[3][0] + 15, seatPositions[3][1] - 7},
		{seatPositions[4][0] + 15, seatPositions[4][1] - 7}, {seatPositions[5][0] + 15, seatPositions[5][1] - 7}, {seatPositions[6][0] + 15, seatPositions[6][1] - 7}, {seatPositions[7][0] + 15, seatPositions[7][1] - 7}
	};

	/** 状態(BET額)が表示される位置（TEXT) */
	public static final int[][] statusPositions = new int[][]
	{
		{seatPositions[0][0] + 0, seatPositions[0][1] + 4},
		{seatPositions[1][0] + 0, seatPositions[1][1] - 7}, {seatPositions[2][0] + 0, seatPositions[2][1] - 7}, {seatPositions[3][0] + 0, seatPositions[3][1] - 7},
		{seatPositions[4][0] + 0, seatPositions[4][1] - 7}, {seatPositions[5][0] + 0, seatPositions[5][1] - 7}, {seatPositions[6][0] + 0, seatPositions[6][1] - 7}, {seatPositions[7][0] + 0, seatPositions[7][1] - 7}
	};

	/** 「HandName」位置 */
	public static final int[][] handNamePositions = new int[][]
	{
		{seatPositions[0][0] + 26, seatPositions[0][1] - 27},
		{seatPositions[1][0] + 26, seatPositions[1][1] - 38}, {seatPositions[2][0] + 26, seatPositions[2][1] - 38}, {seatPositions[3][0] + 26, seatPositions[3][1] - 38},
		{seatPositions[4][0] + 26, seatPositions[4][1] - 38}, {seatPositions[5][0] + 26, seatPositions[5][1] - 38}, {seatPositions[6][0] + 26, seatPositions[6][1] - 38}, {seatPositions[7][0] + 26, seatPositions[7][1] - 38}
	};

	/** 「勝敗結果」位置 */
	public static final int[][] resultPositions = new int[][]
	{
		{handNamePositions[0][0] + 96, handNamePositions[0][1] + 36},
		{handNamePositions[1][0] + 96, handNamePositions[1][1] + 36}, {handNamePositions[2][0] + 96, handNamePositions[2][1] + 36}, {handNamePositions[3][0] + 96, handNamePositions[3][1] + 36},
		{handNamePositions[4][0] + 96, handNamePositions[4][1] + 36}, {handNamePositions[5][0] + 96, handNamePositions[5][1] + 36}, {handNamePositions[6][0] + 96, handNamePositions[6][1] + 36}, {handNamePositions[7][0] + 96, handNamePositions[7][1] + 36}
	};

	/**
	 * Uses the same offsets as rankPositions, so each seat's entry equals its rank entry: seat 0
	 * is (306 + 15, 367 + 4) = (321, 371), and seat 2 is (16 + 15, 222 - 7) = (31, 215). Seat 0
	 * adds 4 to y where every other seat subtracts 7.
	 */
	public static final int[][] playerCardPositions = new int[][]
	{
		{seatPositions[0][0] + 15, seatPositions[0][1] + 4},
		{seatPositions[1][0] + 15, seatPositions[1][1] - 7}, {seatPositions[2][0] + 15, seatPositions[2][1] - 7}, {seatPositions[3][0] + 15, seatPositions[3][1] - 7},
		{seatPositions[4][0] + 15, seatPositions[4][1] - 7}, {seatPositions[5][0] + 15, seatPositions[5][1] - 7}, {seatPositions[6][0] + 15, seatPositions[6][1] - 7}, {seatPositions[7][0] + 15, seatPositions[7][1] - 7}
	};

	/**
	 * Each x is half of what is left of 800 after the row's first size column plus 13 plus 81,
	 * with integer division dropping any half. Row 0: (800 - 107 - 13 - 81) / 2 = 599 / 2 = 299.
	 * Row 9: (800 - 255 - 94) / 2 = 451 / 2 = 225. Every y is 228.
	 */
	public static final int[][] communityCardsPositions = new int[][]
	{
		{(800 - cardSizeLarge[0][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[1][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[2][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[3][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[4][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[5][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[6][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[7][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[8][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeLarge[9][0] - 13 - 81) / 2, 228}
	};
	/**
	 * Same as communityCardsPositions but subtracting 92 instead of 81, so each x sits 5 or 6
	 * pixels further left depending on how the halving rounds. Row 0: (800 - 107 - 13 - 92) / 2 =
	 * 588 / 2 = 294, five less than 299; row 1 gives 571 / 2 = 285, six less than 291.
	 */
	public static final int[][] communityCardsWidePositions = new int[][]
	{
		{(800 - cardSizeLarge[0][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[1][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[2][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[3][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[4][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[5][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[6][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[7][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[8][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeLarge[9][0] - 13 - 92) / 2, 228}
	};
	/**
	 * Places each face to the right of its row: row start plus that row's size plus the same 13
	 * gap, at y 223 rather than 228. Row 0: 299 + 107 + 13 = 419. It reads
	 * communityCardsPositions, so it must stay declared after it.
	 */
	public static final int[][] communityCardFacePositions = new int[][]
	{
		{communityCardsPositions[0][0] + cardSizeLarge[0][0] + 13, 223},
		{communityCardsPositions[1][0] + cardSizeLarge[1][0] + 13, 223}, {communityCardsPositions[2][0] + cardSizeLarge[2][0] + 13, 223}, {communityCardsPositions[3][0] + cardSizeLarge[3][0] + 13, 223},
		{communityCardsPositions[4][0] + cardSizeLarge[4][0] + 13, 223}, {communityCardsPositions[5][0] + cardSizeLarge[5][0] + 13, 223}, {communityCardsPositions[6][0] + cardSizeLarge[6][0] + 13, 223}, {communityCardsPositions[7][0] + cardSizeLarge[7][0] + 13, 223},
		{communityCardsPositions[8][0] + cardSizeLarge[8][0] + 13, 223}, {communityCardsPositions[9][0] + cardSizeLarge[9][0] + 13, 223}
	};
	/**
	 * Wide counterpart of communityCardFacePositions, built on communityCardsWidePositions with
	 * the same size and gap. Row 0: 294 + 107 + 13 = 414. It still reads cardSizeLarge, as the
	 * narrow table does.
	 */
	public static final int[][] communityCardFaceWidePositions = new int[][]
	{
		{communityCardsWidePositions[0][0] + cardSizeLarge[0][0] + 13, 223},
		{communityCardsWidePositions[1][0] + cardSizeLarge[1][0] + 13, 223}, {communityCardsWidePositions[2][0] + cardSizeLarge[2][0] + 13, 223}, {communityCardsWidePositions[3][0] + cardSizeLarge[3][0] + 13, 223},
		{communityCardsWidePositions[4][0] + cardSizeLarge[4][0] + 13, 223}, {communityCardsWidePositions[5][0] + cardSizeLarge[5][0] + 13, 223}, {communityCardsWidePositions[6][0] + cardSizeLarge[6][0] + 13, 223}, {communityCardsWidePositions[7][0] + cardSizeLarge[7][0] + 13, 223},
		{communityCardsWidePositions[8][0] + cardSizeLarge[8][0] + 13, 223}, {communityCardsWidePositions[9][0] + cardSizeLarge[9][0] + 13, 223}
	};

	/**
	 * Same formula as communityCardsPositions but reading cardSizeSmall. Row 0: (800 - 141 - 13 -
	 * 81) / 2 = 565 / 2 = 282; row 9: (800 - 147 - 94) / 2 = 559 / 2 = 279. Rows 1 to 8 equal the
	 * community rows because both size tables agree there.
	 */
	public static final int[][] holeCardsPositions = new int[][]
	{
		{(800 - cardSizeSmall[0][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[1][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[2][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[3][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[4][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[5][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[6][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[7][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[8][0] - 13 - 81) / 2, 228},
		{(800 - cardSizeSmall[9][0] - 13 - 81) / 2, 228}
	};
	/**
	 * Subtracts 92 instead of 81, as the wide community table does. Row 0: (800 - 141 - 13 - 92) /
	 * 2 = 554 / 2 = 277.
	 */
	public static final int[][] holeCardsWidePositions = new int[][]
	{
		{(800 - cardSizeSmall[0][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[1][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[2][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[3][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[4][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[5][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[6][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[7][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[8][0] - 13 - 92) / 2, 228},
		{(800 - cardSizeSmall[9][0] - 13 - 92) / 2, 228}
	};
	/**
	 * Row start plus the cardSizeSmall value plus 13, at y 223. Row 0: 282 + 141 + 13 = 436,
	 * against 419 for the community face.
	 */
	public static final int[][] holeCardFacePositions = new int[][]
	{
		{holeCardsPositions[0][0] + cardSizeSmall[0][0] + 13, 223},
		{holeCardsPositions[1][0] + cardSizeSmall[1][0] + 13, 223}, {holeCardsPositions[2][0] + cardSizeSmall[2][0] + 13, 223}, {holeCardsPositions[3][0] + cardSizeSmall[3][0] + 13, 223},
		{holeCardsPositions[4][0] + cardSizeSmall[4][0] + 13, 223}, {holeCardsPositions[5][0] + cardSizeSmall[5][0] + 13, 223}, {holeCardsPositions[6][0] + cardSizeSmall[6][0] + 13, 223}, {holeCardsPositions[7][0] + cardSizeSmall[7][0] + 13, 223},
		{holeCardsPositions[8][0] + cardSizeSmall[8][0] + 13, 223}, {holeCardsPositions[9][0] + cardSizeSmall[9][0] + 13, 223}
	};
	/**
	 * Builds on holeCardsWidePositions with cardSizeSmall. Row 0: 277 + 141 + 13 = 431. This is
	 * the last table in the class, so any table it reads must be declared above it.
	 */
	public static final int[][] holeCardFaceWidePositions = new int[][]
	{
		{holeCardsWidePositions[0][0] + cardSizeSmall[0][0] + 13, 223},
		{holeCardsWidePositions[1][0] + cardSizeSmall[1][0] + 13, 223}, {holeCardsWidePositions[2][0] + cardSizeSmall[2][0] + 13, 223}, {holeCardsWidePositions[3][0] + cardSizeSmall[3][0] + 13, 223},
		{holeCardsWidePositions[4][0] + cardSizeSmall[4][0] + 13, 223}, {holeCardsWidePositions[5][0] + cardSizeSmall[5][0] + 13, 223}, {holeCardsWidePositions[6][0] + cardSizeSmall[6][0] + 13, 223}, {holeCardsWidePositions[7][0] + cardSizeSmall[7][0] + 13, 223},
		{holeCardsWidePositions[8][0] + cardSizeSmall[8][0] + 13, 223}, {holeCardsWidePositions[9][0] + cardSizeSmall[9][0] + 13, 223}
	};
}
