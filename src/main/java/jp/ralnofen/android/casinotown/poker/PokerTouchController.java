/*
 * Runs a touch-driven overlay menu that edits the running poker game: players' money and actions,
 * community and hole cards, whether opponents' hands are open, and a showCards flag read through
 * getShowCards. handleTouch is a small state machine keyed on state; in each state it rebuilds a
 * column of text buttons at x 350 from y 10, 54 pixels per row, and a hit either moves to another
 * state or changes the game. drawMenu draws the label array for each state at the same positions,
 * so the arrays and geometry in the two methods must stay in step. initTextRenderer has to run
 * before drawMenu draws anything. A touch in the top-left corner toggles the whole menu, and one
 * in the bottom-left corner hides or shows its buttons.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.MotionEvent;
import jp.ralnofen.android.casinotown.common.GlRenderer;
import jp.ralnofen.android.casinotown.common.TextRenderer;

public final class PokerTouchController {
    /**
     * The game every menu action writes into directly; set once by the constructor.
     */
    private PokerGame   game        = null;
    /**
     * Stays null until initTextRenderer runs, and drawButtons uses it without a check.
     */
    private TextRenderer textRenderer = null;
    
    /**
     * Master switch for the menu. It starts false, so until the top-left box is touched,
     * handleTouch only handles that toggle and drawMenu draws nothing.
     */
    private Boolean     enabled     = false;
    /**
     * Current menu screen. Enabling always sets BEGIN, so START is only the value before the menu
     * is ever enabled; disabling leaves the state as it was.
     */
    private PokerEvent  state       = PokerEvent.START;
    /**
     * Player index 0 to 7 chosen in MONEY, STATUS or PLAYER. MONEY_CHANGE, STATUS_CHANGE,
     * PLAYER_CARD and PLAYER_CHANGE index game.players with it, and those states are entered only
     * after a row has set it.
     */
    private int         selectedIndex = -1;
    /**
     * Set only after the chosen hand or community cards are checked to hold more than this many
     * cards, so get(selectedCard) has a card to return.
     */
    private int         selectedCard = -1;
    /**
     * Changed only in the THINKING state and only read through getShowCards.
     */
    private Boolean     showCards = false;
    /**
     * Starts true and is forced back to true whenever the menu is enabled.
     */
    private Boolean     panelOpen = true;
    
    /**
     * Holds the game by reference, so edits made by touch change the live game objects.
     */
    public PokerTouchController(PokerGame pokerGame) {
        this.game = pokerGame;
    }
    
    /**
     * Inclusive rectangle test: a point on any edge counts as inside, so x 100 lies inside the
     * range 0..100.
     */
    private static Boolean inBounds(int x, int y,int x1, int y1, int x2, int y2) {
        //指定されたボタンの範囲内に座標が含まれているかを調べる。
        Boolean ret = true;
        
        if( x < x1 ) ret = false;
        if( y < y1 ) ret = false;
        if( x > x2 ) ret = false;
        if( y > y2 ) ret = false;
        
        return ret;
    }
    
    /**
     * Draws one label per row at x 350, starting at y 10 and stepping 54 (row height 44 plus a 10
     * gap), with 26 by 44 as the size arguments. handleTouch rebuilds these same rows for hit
     * testing, so any change to these numbers has to be made there too.
     */
    private void drawButtons(String[] strings ) {
        //ボタンを描画する。
        int x, y;
        
        x = 350;
        y = 10;
        
        for( int i=0; i<strings.length; i++ ){
            textRenderer.drawString( strings[i] , x, y,26, 44);
            y += 44 + 10;
        }
    }
    
    /**
     * True only while the menu is enabled and its panel is open.
     */
    public final Boolean isPanelShown() {
        //メニューが現在表示されているかを調べる。
        Boolean ret = true;
        
        if( !enabled.booleanValue() ) {
            ret = false;
        }
        else if( !panelOpen.booleanValue() ) {
            ret = false;
        }
        
        return ret;
    }
    
    /**
     * Returns true when a menu button or the top-left toggle used the touch. Only ACTION_DOWN does
     * anything, so moves and releases return false.
     */
    public final Boolean handleTouch(MotionEvent eventArgs) {
        //タッチ処理を実装する。
        Boolean ret = false;
        
        // getAction is compared unmasked, so a second finger's down event (ACTION_POINTER_DOWN
        // with pointer bits) never matches ACTION_DOWN.
        int event = eventArgs.getAction();
        // Raw view pixels, truncated to int. The hit boxes use the same fixed pixel numbers that
        // drawButtons draws with, and no scaling is applied.
        int x = (int)eventArgs.getX();
        int y = (int)eventArgs.getY();
        
        //メニュー表示の処理を行う。
        if(this.enabled) {
            //画面左下の隅をタッチした場合はパネルの表示/非表示を反転する。
            if( event == MotionEvent.ACTION_DOWN ) {
                // This box is tested before the state switch and does not set ret; the button hit
                // tests below run only while the panel is open.
                if(inBounds(x,y,0,380,100,480)) {
                    panelOpen = !panelOpen;
                }
            }
            
            //現在の状態に対応したコマンドを実行する。パネルが隠れている間、ボタンは働かない。
            if( panelOpen ) switch( state ) {
            // Enabling sets BEGIN before this switch can run, so START has no buttons to test.
            case START:
                break;
                
            // Row i of menuLabels maps to: 0 money, 1 card edit, 2 open or close hands, 3
            // showCards, 4 player action, 5 close the menu. Any further row hits no case and
            // leaves ret false.
            case BEGIN:
                //各種コマンドを実行する。
                if(event == MotionEvent.ACTION_DOWN) {
                    // Each row's box runs from top to top + 44, and top grows by 54 per row, so
                    // row 2 spans y 118 to 162 and neighbouring rows never overlap.
                    int top = 10;
                    
                    for(int i=0; i < Strings.menuLabels.length; i++ ) {
                        int left = 350;
                        // Box width follows the label length: a 4-character label spans x 350 to
                        // 454.
                        int right  = left + Strings.menuLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                                state = PokerEvent.MONEY;
                                ret = true;
                                break;
                            case 1:
                                state = PokerEvent.CARD;
                                ret = true;
                                break;
                            case 2:
                                state = PokerEvent.CARDOPEN;
                                ret = true;
                                break;
                            case 3:
                                state = PokerEvent.THINKING;
                                ret = true;
                                break;
                            case 4:
                                state = PokerEvent.STATUS;
                                ret = true;
                                break;
                            case 5:
                                // Turns the menu off but leaves state at BEGIN; the next enable
                                // resets it anyway. Because ret is now true, the top-left toggle
                                // below does not also fire for this touch.
                                enabled = false;
                                ret = true;
                                break;
                            }
                        }
                        
                        // Stops at the first row hit; rows do not overlap, so this only saves the
                        // remaining tests.
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 to 7 choose a player and go to MONEY_CHANGE; row 8 returns to BEGIN.
            case MONEY:
                //所持金を変更するプレイヤーを選択する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.playerLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.playerLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                selectedIndex = i;
                                state = PokerEvent.MONEY_CHANGE;
                                ret = true;
                                break;
                            case 8:
                                state = PokerEvent.BEGIN;
                                ret = true;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Row 0 goes to COMMUNITY, row 1 to PLAYER, row 2 back to BEGIN.
            case CARD:
                //コミュニティまたはプレイヤーのカード変更画面を表示する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.targetLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.targetLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                                state = PokerEvent.COMMUNITY;
                                ret = true;
                                break;
                            case 1:
                                state = PokerEvent.PLAYER;
                                ret = true;
                                break;
                            case 2:
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 and 1 open or close the hands of players 1 to 7; player 0's hand is left
            // alone. All rows return to BEGIN.
            case CARDOPEN:
                //カードの開閉状態を強制的に変更する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.toggleLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.toggleLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                                for( int j=1; j<8; j++ ) {
                                    game.players[j].hand.setOpen(true);
                                }
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            case 1:
                                for( int j=1; j<8; j++ ) {
                                    game.players[j].hand.setOpen(false);
                                }
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            case 2:
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Row 0 sets showCards and row 1 clears it; all three rows return to BEGIN.
            case THINKING:
                //showCardsを切り替える。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    // The hit boxes come from toggleLabels, the labels drawMenu draws here.
                    for(int i=0; i < Strings.toggleLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.toggleLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                                showCards = true;
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            case 1:
                                showCards = false;
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            case 2:
                                state = PokerEvent.BEGIN;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 to 7 choose a player and go to STATUS_CHANGE; row 8 returns to BEGIN.
            case STATUS:
                //状態を変更するプレイヤーを選択する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.playerLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.playerLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                selectedIndex = i;
                                state = PokerEvent.STATUS_CHANGE;
                                ret = true;
                                break;
                            case 8:
                                state = PokerEvent.BEGIN;
                                ret = true;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 to 3 edit the selected player's money and stay in this state, so repeated
            // taps keep editing; row 4 goes back to MONEY.
            case MONEY_CHANGE:
                //所持金変更画面のボタン動作を実装する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.betLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.betLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                                // Adds one modulo 9999999: 5 becomes 6, 9999998 wraps to 0, and
                                // 9999999 (set by row 2) becomes (9999999 + 1 + 9999999) % 9999999
                                // = 1.
                                game.players[selectedIndex].money = (game.players[selectedIndex].money + 1 + 9999999) % 9999999;
                                ret = true;
                                break;
                            case 1:
                                // Subtracts one modulo 9999999: 1 becomes 0, and 0 becomes (0 - 1
                                // + 9999999) % 9999999 = 9999998.
                                game.players[selectedIndex].money = (game.players[selectedIndex].money - 1 + 9999999) % 9999999;
                                ret = true;
                                break;
                            case 2:
                                game.players[selectedIndex].money = 9999999;
                                ret = true;
                                break;
                            case 3:
                                game.players[selectedIndex].money = 0;
                                ret = true;
                                break;
                            case 4:
                                state = PokerEvent.MONEY;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 to 4 set the selected player's action to CHECK, CALL, RAISE, FOLD or
            // ALLINBET; every row, including row 5 which changes nothing, returns to STATUS.
            case STATUS_CHANGE:
                //プレイヤーの状態変更画面のボタン動作を実装する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.actionLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.actionLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                                game.players[selectedIndex].action = PlayerAction.CHECK;
                                state = PokerEvent.STATUS;
                                ret = true;
                                break;
                            case 1:
                                game.players[selectedIndex].action = PlayerAction.CALL;
                                state = PokerEvent.STATUS;
                                ret = true;
                                break;
                            case 2:
                                game.players[selectedIndex].action = PlayerAction.RAISE;
                                state = PokerEvent.STATUS;
                                ret = true;
                                break;
                            case 3:
                                game.players[selectedIndex].action = PlayerAction.FOLD;
                                state = PokerEvent.STATUS;
                                ret = true;
                                break;
                            case 4:
                                game.players[selectedIndex].action = PlayerAction.ALLINBET;
                                state = PokerEvent.STATUS;
                                ret = true;
                                break;
                            case 5:
                                state = PokerEvent.STATUS;
                                ret = true;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 to 4 pick a community card slot and row 5 returns to CARD.
            case COMMUNITY:
                //変更するコミュニティのカードを選択する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.communityCardLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.communityCardLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // A slot the table has not dealt yet still sets ret, so the tap is
                                // used up with no effect; with 3 cards out, row 3 leaves the state
                                // at COMMUNITY.
                                if( game.communityCards.getCount() > i ){
                                    selectedCard = i;
                                    state        = PokerEvent.COMMUNITY_CHANGE;
                                }
                                ret = true;
                                break;
                            case 5:
                                state = PokerEvent.CARD;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Rows 0 to 7 choose whose hole cards to edit and go to PLAYER_CARD; row 8 returns to
            // CARD.
            case PLAYER:
                //カードを変更するプレイヤーを選択する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.playerLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.playerLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                selectedIndex = i;
                                state = PokerEvent.PLAYER_CARD;
                                ret = true;
                                break;
                            case 8:
                                state = PokerEvent.CARD;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                
                break;
                
            // Rows 0 and 1 pick a hole card of the selected player; row 2 goes back to CARD,
            // skipping PLAYER.
            case PLAYER_CARD:
                //変更するプレイヤーのカードを選択する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.holeCardLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.holeCardLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            switch(i) {
                            case 0:
                            case 1:
                                // As with community cards, a missing card still uses up the tap
                                // and leaves the state unchanged.
                                if( game.players[selectedIndex].hand.getCount() > i ){
                                    selectedCard = i;
                                    state        = PokerEvent.PLAYER_CHANGE;
                                }
                                ret = true;
                                break;
                            case 2:
                                state = PokerEvent.CARD;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
            
            // Rows 0 and 1 step the rank up or down, rows 2 and 3 step the suit, and each writes
            // the card back at once; row 4 returns to COMMUNITY.
            case COMMUNITY_CHANGE:
                //コミュニティのカードの数字とマークを変更する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.markLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.markLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            // Rank and suit are read before the switch, even for the back row.
                            // This relies on selectedCard still pointing at an existing card.
                            int number = game.communityCards.get(selectedCard).number;
                            int suit   = game.communityCards.get(selectedCard).suit;
                            
                            switch(i) {
                            case 0:
                                // Steps the rank up within 1..13: 5 gives 18 % 13 + 1 = 6, and 13
                                // wraps to 26 % 13 + 1 = 1.
                                number = (number + 13) % 13 + 1;
                                
                                game.communityCards.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 1:
                                // Steps the rank down within 1..13: 5 gives 16 % 13 + 1 = 4, and 1
                                // wraps to 12 % 13 + 1 = 13.
                                number = (number + 11) % 13 + 1;
                                
                                game.communityCards.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 2:
                                // Next suit modulo 4, so 3 wraps to 0.
                                suit = (suit + 1 + 4) % 4;
                                
                                game.communityCards.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 3:
                                // Previous suit modulo 4; the +4 keeps the sum non-negative, so 0
                                // becomes 3 rather than -1.
                                suit = (suit - 1 + 4) % 4;
                                
                                game.communityCards.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 4:
                                state = PokerEvent.COMMUNITY;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
                break;
                
            // Uses the same rank and suit arithmetic as COMMUNITY_CHANGE, applied to the selected
            // player's hand; row 4 returns to PLAYER_CARD.
            case PLAYER_CHANGE:
                //プレイヤーのカードの数字とマークを変更する。
                if(event == MotionEvent.ACTION_DOWN) {
                    int top = 10;
                    
                    for(int i=0; i < Strings.markLabels.length; i++ ) {
                        int left = 350;
                        int right  = left + Strings.markLabels[i].length() * 26;
                        int bottom = top + 44;
                        
                        if( inBounds(x,y,left,top,right,bottom) ) {
                            int number = game.players[selectedIndex].hand.get(selectedCard).number;
                            int suit   = game.players[selectedIndex].hand.get(selectedCard).suit;
                            
                            switch(i) {
                            case 0:
                                number = (number + 13) % 13 + 1;
                                
                                game.players[selectedIndex].hand.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 1:
                                number = (number + 11) % 13 + 1;
                                
                                game.players[selectedIndex].hand.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 2:
                                suit = (suit + 1 + 4) % 4;
                                
                                game.players[selectedIndex].hand.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 3:
                                suit = (suit - 1 + 4) % 4;
                                
                                game.players[selectedIndex].hand.setCard(selectedCard, suit,number);
                                ret = true;
                                break;
                            case 4:
                                state = PokerEvent.PLAYER_CARD;
                                ret = true;
                                break;
                            }
                        }
                        
                        if(ret) break;
                        
                        top += 44 + 10;
                    }
                }
            }
        }
        
        //ボタンで処理されなかった場合は、画面左上をタッチした際に
        //メニューの有効/無効を切り替える。
        if(!ret) {
            // Runs only when no button used the touch, which includes every touch while the menu
            // is disabled. The button column starts at x 350, so it never overlaps this box.
            // Example: a tap at (50, 50) while enabled but off every button turns the menu off.
            if(event == MotionEvent.ACTION_DOWN && inBounds(x,y,0,0,100,100)) {
                enabled = !enabled;
                
                if(enabled) {
                    // Each enable starts again from the main menu with the panel shown, whatever
                    // state was left from last time.
                    state = PokerEvent.BEGIN;
                    panelOpen = true;
                }
                ret = true;
            }
        }
        
        return ret;
    }
    
    /**
     * Has to be called with a live GlRenderer before drawMenu can draw, since drawButtons uses
     * textRenderer.
     */
    public final void initTextRenderer(GlRenderer glRenderer) {
        //文字表示クラスを初期化する。
        textRenderer = new TextRenderer(glRenderer, R.drawable.co_num02, 13.0f, 22.0f);
        textRenderer.setColor(1.0f,0.0f,0.0f);
    }
    
    /**
     * Draws nothing unless the menu is both enabled and open. Each state draws the label array
     * that handleTouch tests in that state; for example MONEY, STATUS and PLAYER all share
     * playerLabels.
     */
    public final void drawMenu() {
        //メニューを描画する。
        if(enabled) {
            if(panelOpen) {
                switch( state ) {
                case BEGIN:
                    drawButtons(Strings.menuLabels);
                    break;
                case MONEY:
                case STATUS:
                case PLAYER:
                    drawButtons(Strings.playerLabels);
                    break;
                case CARD:
                    drawButtons(Strings.targetLabels);
                    break;
                case CARDOPEN:
                case THINKING:
                    drawButtons(Strings.toggleLabels);
                    break;
                case MONEY_CHANGE:
                    drawButtons(Strings.betLabels);
                    break;
                case STATUS_CHANGE:
                    drawButtons(Strings.actionLabels);
                    break;
                case COMMUNITY:
                    drawButtons(Strings.communityCardLabels);
                    break;
                case PLAYER_CARD:
                    drawButtons(Strings.holeCardLabels);
                    break;
                case COMMUNITY_CHANGE:
                case PLAYER_CHANGE:
                    drawButtons(Strings.markLabels);
                    break;
                // START has no buttons to draw.
                default:
                    break;
                }
            }
        }
    }
    
    /**
     * Default false until a THINKING row sets it.
     */
    public final Boolean getShowCards() {
        //showCardsの値を返す。
        return showCards;
    }
}
