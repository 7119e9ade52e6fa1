/*
 * Keeps an ordered list of SpriteState cards where index 0 is the top: addCard puts a card there
 * and drawTopCard takes it off. Cards built here get a suit from 0 to 3 and a number from 1 to 13.
 * Each method that takes an index, suit or number checks its range first. A bad value is logged
 * under the tag "TrumpManager" and the call does nothing, except that get and drawTopCard return
 * null. fillDeck, shuffle and sortCards build, mix and order the list in place. The visible flag
 * can be set for one card or for all.
 */
package jp.ralnofen.android.casinotown.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class SpriteList {

    protected ArrayList<SpriteState> cards = new ArrayList<SpriteState>();

    /**
     * Seeded with the current time, so each run shuffles differently.
     */
    private Random random = new Random( System.currentTimeMillis() );

    private void addCardAt( int cidx , int type , int no , Boolean visible ) {
        // Here cidx may equal the size, which appends. setCard requires it to be strictly below
        // the size.
        if ( cidx >= 0 && cidx <= this.cards.size() ) {
            if ( type >= 0 && type < 4 ) {
                if ( no > 0 && no <= 13 ) {
                    try {
                        this.cards.add( cidx
                                    , new SpriteState( this , type , no , visible ) );
                    } catch( IndexOutOfBoundsException e ) {
                        Log.d( "TrumpManager" , "AddCard 例外が発生しました。" );
                    }
                } else {
                    Log.d( "TrumpManager" , "AddCard 引数noの値が範囲外です。[ " + no + " ]" );
                }
            } else {
                Log.d( "TrumpManager" , "AddCard 引数typeの値が範囲外です。[ " + type+ " ]" );
            }
        } else {
            Log.d( "TrumpManager" , "AddCard 引数cidxの値が範囲外です。[ " + cidx + " ]" );
        }
    }

    public final void addCard( int type , int no ) {
        // Inserts at the top, face up.
        this.addCardAt( 0 , type , no , true );
    }

    /**
     * Replaces a card in place and keeps its visible flag. All checks run before removal, so a bad
     * suit or number leaves the card as it was. After removal the list is one shorter, so cidx is
     * still at most its size. For example, index 4 of 5 cards is put back at index 4, the end.
     */
    public final void setCard( int cidx , int type , int no ) {
        if ( cidx >= 0 && cidx < this.cards.size() ) {
            if ( type >= 0 && type < 4 ) {
                if ( no > 0 && no <= 13 ) {
                    try {
                        Boolean visible = this.cards.get( cidx ).visible;
                        this.cards.remove( cidx );
                        this.addCardAt( cidx , type , no , visible );
                    } catch( IndexOutOfBoundsException e ) {
                        Log.d( "TrumpManager" , "ChangeCard 例外が発生しました。" );
                    }
                } else {
                    Log.d( "TrumpManager" , "ChangeCard 引数noの値が範囲外です。[ " + no + " ]" );
                }
            } else {
                Log.d( "TrumpManager" , "ChangeCard 引数typeの値が範囲外です。[ " + type+ " ]" );
            }
        } else {
            Log.d( "TrumpManager" , "DelCard 引数cidxの値が範囲外です。[ " + cidx + " ]" );
        }
    }

    public final void setCardFacing( int cidx , Boolean facing ) {
        if ( cidx >= 0 && cidx < this.cards.size() ) {
           this.cards.get( cidx ).visible = facing;
        } else {
            Log.d( "TrumpManager" , "SetFromt 引数cidxの値が範囲外です。[ " + cidx + " ]" );
        }
    }

    /**
     * Accepts an existing card without checking its suit or number. cidx may equal the size, which
     * appends.
     */
    public final void insertCard( int cidx , SpriteState card ) {
        if ( cidx >= 0 && cidx <= this.cards.size() ) {
            if ( card != null ) {
                try {
                    this.cards.add( cidx , card );
                } catch( IndexOutOfBoundsException e ) {
                    Log.d( "TrumpManager" , "AddCard 例外が発生しました。" );
                }
            } else {
                Log.d( "TrumpManager" , "AddCard 引数cardの値がnullです。" );
            }
        } else {
            Log.d( "TrumpManager" , "AddCard 引数cidxの値が範囲外です。[ " + cidx + " ]" );
        }
    }

    public final void setOpen( Boolean facing ) {
        for ( int i = 0; i < this.cards.size(); i++ ) {
            this.cards.get( i ).visible = facing;
        }
    }

    /**
     * Exchange sort by number, ascending when asc is true. Multiplying by sort (+1 or -1) flips
     * every comparison. Equal numbers are ordered by suit the opposite way. Example with asc:
     * numbers 3,1 become 1,3; equal numbers with suit 0 and 2 put the 2 first.
     */
    public final void sortCards( boolean asc ) {
        int max = this.cards.size();
        int sort = asc ? 1 : -1;
        for ( int i = 0; i < max - 1; i++ ) {
            for ( int k = i + 1; k < max; k++ ) {
                try {
                    int a = this.cards.get( i ).number;
                    int b = this.cards.get( k ).number;
                    // Descending example: numbers 1 and 3 become 3 and 1. For equal numbers with
                    // suits 2 and 0, the comparison swaps them so suit 0 comes first.
                    if ( a * sort > b * sort || ( a == b && this.cards.get( i ).suit * sort < this.cards.get( k ).suit * sort ) ) {
                        // set returns the element it replaced, which completes the swap in two
                        // calls.
                        SpriteState tmp = this.cards.set( i , this.cards.get( k ) );
                        this.cards.set( k , tmp );
                    }
                } catch( IndexOutOfBoundsException e ) {
                    Log.d( "TrumpManager" , "SortCard 例外が発生しました。" );
                    return;
                }
            }
        }
    }

    public final int getCount() {
        return this.cards.size();
    }

    public final SpriteState get( int cidx ) {
        // Stays null when cidx is out of range, so callers must check the result.
        SpriteState card = null;
        if ( cidx >= 0 && cidx < this.cards.size() ) {
            try {
                card = this.cards.get( cidx );
            } catch( IndexOutOfBoundsException e ) {
                Log.d( "TrumpManager" , "GetCard 例外が発生しました。" );
            }
        } else {
            Log.d( "TrumpManager" , "GetCard 引数cidxの値が範囲外です。[ " + cidx + " ]" );
        }
        return card;
    }

    /**
     * A card matches when its suit equals type and its number equals no. Only the first match
     * is removed; the break also stops the loop from going on over shifted indices.
     */
    public final void removeCard( int type , int no ) {
        if ( type >= 0 && type < 4 ) {
            if ( no > 0 && no <= 13 ) {
                // If no card matches, nothing is removed and nothing is logged.
                for ( int i = 0; i < this.cards.size(); i++ ) {
                    if ( this.cards.get( i ).suit == type
                      && this.cards.get( i ).number == no ) {
                        try {
                            this.cards.remove( i );
                        } catch( IndexOutOfBoundsException e ) {
                            Log.d( "TrumpManager" , "DelCard 例外が発生しました。" );
                            break;
                        }
                        break;
                    }
                }
            } else {
                Log.d( "TrumpManager" , "DelCard 引数noの値が範囲外です。[ " + no + " ]" );
            }
        } else {
            Log.d( "TrumpManager" , "DelCard 引数typeの値が範囲外です。[ " + type + " ]" );
        }
    }

    /**
     * Appends one full set of 4 × 13 = 52 cards after any existing cards.
     */
    public final void fillDeck( Boolean facing ) {
        // Reserves room for all 52 new cards at once, so the list does not regrow during the loop.
        this.cards.ensureCapacity( this.cards.size() + 4 * 13 );
        for ( int type = 0; type < 4; type++ ) {
            for ( int no = 1; no <= 13; no++ ) {
                try {
                    this.cards.add( new SpriteState( this , type , no , facing ) );
                } catch( IndexOutOfBoundsException e ) {
                    Log.d( "TrumpManager" , "SetAllCard 例外が発生しました。" );
                    return;
                }
            }
        }
    }

    public final void clear() {
        this.cards.clear();
    }

    public final SpriteState drawTopCard() {
        // Returns null, after logging, when the list is empty.
        SpriteState card = null;
        if ( this.cards.size() > 0 ) {
            try {
                card = this.cards.get( 0 );
                this.cards.remove( 0 );
            } catch( IndexOutOfBoundsException e ) {
                Log.d( "TrumpManager" , "MoveCard 例外が発生しました。" );
            }
        } else {
            Log.d( "TrumpManager" , "MoveCard 引数cidxの値が範囲外です。[ " + 0 + " ]" );
        }
        return card;
    }

    /**
     * Five passes. In each pass, the card at every index k in turn is lifted out and reinserted at
     * a random place in the shortened list, its end included, so a single card goes back alone.
     */
    public final void shuffle() {
        SpriteState tmp;
        for ( int i = 0; i < 5; i++ ) {
            // The size does not change within a step, because each removal is followed by one
            // insertion.
            for ( int k = 0; k < this.cards.size(); k++ ) {
                try {
                    tmp = this.cards.get( k );
                    this.cards.remove( k );
                    int nIdx = random.nextInt( this.cards.size() + 1 );
                    this.cards.add( nIdx , tmp );
                } catch( IndexOutOfBoundsException e ) {
                    Log.d( "TrumpManager" , "ShuffleCard 例外が発生しました。" );
                    return;
                }
            }
        }
    }

    /**
     * The array has exactly size() slots, so ArrayList.toArray fills it in place and returns it.
     */
    public final SpriteState[] toArray() {
        return this.cards.toArray( new SpriteState[ this.cards.size() ] );
    }

}
