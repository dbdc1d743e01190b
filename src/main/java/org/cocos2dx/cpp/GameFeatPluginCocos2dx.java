/*
 * Drives GameFeat icon ads for a Cocos2d-x activity through static methods. initAd must run before
 * createIcon, because icon size and margins are multiplied by the stored scales, which are 0 until
 * set. createIcon then works on the UI thread: it creates one shared controller, adds a hidden
 * layout holding a row of three icon views to the activity's content view, and starts the icon
 * ads. iconHidden switches that layout's visibility. showWall, stop and restart call the
 * controller directly, so they depend on createIcon having run.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatIconView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameFeatPluginCocos2dx {

	//GameFeat関連
	private static LinearLayout _gameFeatIconLayout;		//アイコンを配置したLinearLayout
	/**
	 * Stays null until the first createIcon Runnable runs, then is shared by every icon view and
	 * by showWall, stop and restart.
	 */
	private static GameFeatAppController _gameFeatAppController = null;
	private static float gxscale;
	private static float gyscale;
	
    /**
     * The cast throws if the Cocos2d-x context is not an Activity.
     */
    private static Activity getCurrentActivity() {
        return (Activity)Cocos2dxActivity.getContext();
    }

    //GameFeatのコントローラ
    private static void createController(){
    	// Repeated createIcon calls reuse this controller instead of activating a new one.
    	if(_gameFeatAppController == null){
    		_gameFeatAppController = new GameFeatAppController();
    		_gameFeatAppController.activateGF(getCurrentActivity() ,false, true, false);
    		_gameFeatAppController.init(getCurrentActivity());
    		_gameFeatAppController.setRefreshInterval(30);
    	}
    }
	
    public static void initAd(float xscale, float yscale){
        gxscale = xscale;
        gyscale = yscale;
    }

	//アイコンの表示
	public static void createIcon(){
		getCurrentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				//コントローラの処理
				createController();

				// The icon layout becomes a child of the activity's content root.
				ViewGroup contentView = getCurrentActivity().findViewById(android.R.id.content);

				GameFeatIconView loader;		//アイコンに追加する用

				int iconw,iconh;

				getDeviceDensity();

				//アイコン配置用レイアウト
				_gameFeatIconLayout = new LinearLayout(getCurrentActivity());
				_gameFeatIconLayout.setOrientation(LinearLayout.VERTICAL);
				_gameFeatIconLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				_gameFeatIconLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
				// Starts hidden, so icons appear only after iconHidden(false).
				_gameFeatIconLayout.setVisibility(LinearLayout.INVISIBLE);
				contentView.addView(_gameFeatIconLayout);

                // For example, with gxscale 0.5 each icon is 72 pixels wide.
                iconw = (int)(144 * gxscale);
                iconh = (int)(144 * gyscale);

				//アイコンの1つの位置、Activity全体がカンバスになる
                int VMargin		= (int)(-450.0f * gyscale);
                int HMargin		= (int)(-80.0f * gxscale);

				//アイコン3つを格納するレイアウトを作成するレイアウト
				LinearLayout inLinearLayout = new LinearLayout(getCurrentActivity());
				inLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams outparms = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				outparms.setMargins(0, VMargin, HMargin, 0);	//表示位置決定
				_gameFeatIconLayout.addView(inLinearLayout,outparms);

				// All three views load from the same controller, each sized iconw by iconh.
				for(int i = 0; i < 3; i++)
				{
					//アイコンを指定する部分
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							iconw,
							iconh);
					loader = new GameFeatIconView(getCurrentActivity());
					loader.addLoader(_gameFeatAppController);

					inLinearLayout.addView(loader, params);
				}

				//--------------------------------------------------------------------------------------------
				//	アイコンの処理		GameFeatAppControllerクラスの処理
				//--------------------------------------------------------------------------------------------

				_gameFeatAppController.startIconAd();
				
			}
		});

	}
	
	//アイコンを隠す処理
	public static void iconHidden(final boolean enable){
		// The view is created inside a posted Runnable, so calling this before createIcon has run
		// leaves _gameFeatIconLayout null.
		getCurrentActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// True hides the icons, and INVISIBLE keeps their space; false shows them.
				if(enable){
					_gameFeatIconLayout.setVisibility(LinearLayout.INVISIBLE);
				}else{
					_gameFeatIconLayout.setVisibility(LinearLayout.VISIBLE);
				}
			}
		});
	}
	//アイコンクリック時に表示されるウォール画面
	public static void showWall(){
		// Not posted to the UI thread; the controller is null until createIcon's Runnable has
		// created it.
		_gameFeatAppController.show(getCurrentActivity());
	}
	
	//アイコンの更新処理の停止
	public static void stop(){
		// Pauses icon refreshing until restart calls startIconAd again.
		_gameFeatAppController.stopIconAd();
	}
	
	//アイコンの更新処理の再開
	public static void restart(){
		_gameFeatAppController.startIconAd();
	}
	
	//	端末毎の相対的な密度を返します 
	public static float getDeviceDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        
        getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The value is read from the resources' display metrics, where 1.0 means a 160 dpi screen.
        return getCurrentActivity().getResources().getDisplayMetrics().density;
    }
	
}
