package jp.ralnofen.android.casinotown.common;

import android.app.Application;

/**
 * カジノで使用する Application 独自クラス
 *
 */
public class CasinoApplication extends Application {
}
