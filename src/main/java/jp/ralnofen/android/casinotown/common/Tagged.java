/*
 * Empty interface with no methods for implementers.
 */
package jp.ralnofen.android.casinotown.common;

public interface Tagged {
}
