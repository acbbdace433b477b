/*
 * Hosts the Cocos2d-x game and hands each lifecycle callback to a WJUtilsMI helper and to the
 * MobclickAgent analytics session. onCreate builds the helper, registers in-app purchase and
 * prepares a title sound. The first onResume plays that sound, and onDestroy unregisters purchase
 * and releases the player. Back presses, activity results and the game layout also go through the
 * helper or WJUtils, while the remaining interface callbacks do nothing or return false or null.
 */
package com.fenvabex;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;

import com.fenvabex.libbycarnival.R;
import com.umeng.analytics.MobclickAgent;
import com.utils.xiaomi.WJUtilsMI;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class AppActivity extends Cocos2dxActivity implements WJUtilsInterface{

	/**
	 * True for first run.
	 */
	private boolean isFirstRun = true;
	/**
	 * Built and prepared in onCreate; if prepare() threw there, start() in the first onResume
	 * throws and that catch swallows it, so the game runs without the sound.
	 */
	private MediaPlayer mplayer;
	private WJUtilsMI utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before any later lifecycle method uses it; registerIap here is
		// paired with unRegisterIap in onDestroy.
		utils = new WJUtilsMI();
		utils.start(this);
		utils.registerIap();
		// 启动的时候就播放背景音乐
		// The stream type is set before the source and prepare(), while it still takes effect.
		mplayer = new MediaPlayer();
		mplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		try {
			// The URI combines the package name with the raw resource id. prepare() is
			// synchronous, so the player is ready before the first onResume calls start().
			mplayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.titlesound));
			mplayer.prepare();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		utils.unRegisterIap();
		// After release the player cannot be used again; nothing touches it after this point.
		mplayer.release();
	}

	protected void onStart() {
		super.onStart();
		utils.onStart();
		// Sets the gap that the analytics library uses to join a pause and a resume into one
		// session: 30000 ms, which is 30 s.
		MobclickAgent.setSessionContinueMillis(30000L);
	}

	@Override
	protected void onPause() {
		utils.onPause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// The splash drawable id is passed to the helper on every resume, not only the first.
		utils.onResume(R.drawable.splash);
		MobclickAgent.onResume(this);
		super.onResume();

		// 如果第一次启动的时候就在后台了，那么延迟播放音乐知道切换到了前台在播放
		if (isFirstRun) {
			// The flag is cleared before start(), so later resumes never replay the sound, even if
			// start() threw.
			isFirstRun = false;
			try {
				mplayer.start();
				mplayer.setLooping(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onStop() {
		utils.onStop();
		super.onStop();
	}
	
	@Override
	public void iapSuccess(String productId) {

	}

	@Override
	public void moregameDialogOpened() {
	}

	@Override
	public void moregameAppClicked(String appName) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so every activity result goes only to the helper.
        utils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The string "1" means WJUtils consumed the back press and the activity stays open; any
		// other value, null included, falls through to the default back behaviour.
		if (!"1".equals(WJUtils.onBackPressed())){
			super.onBackPressed();
		}
	}
	
	@Override
	public RelativeLayout getLayout() {
		return utils.getAbsLayout();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public boolean onBeforeHandleMessage(Message msg) {
		return false;
	}

	@Override
	public boolean onShowARCameraDialog(Uri file,String templateInfo) {
		return false;
	}

	@Override
	public boolean onBeforeShowARDialogPrompt(String templateInfo) {
		return false;
	}
	
	@Override
	public boolean onARCameraComplete(String fileName) {
		return false;
	}

	@Override
	public boolean isUnity() {
		return false;
	}

	@Override
	public void unityCallback(int event, String objectName, int type) {

	}

	@Override
	public String onBeforeHandleRetStringMessage(int type, String name) {
		return null;
	}

}
