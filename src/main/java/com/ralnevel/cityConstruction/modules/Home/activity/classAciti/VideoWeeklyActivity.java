/*
 * Shows a course video in a Polyv player above an embedded WebView that loads an HTML page whose
 * URL comes from the launching intent. initView sets the layout, and initData binds the views and
 * adds the WebView to a container. initListener must run after initData because it uses those
 * views: it reads the "vid", "KEY_HTML_URL" and "pic" extras, wires the click and seek listeners,
 * configures the WebView and starts a once-per-second progress loop driven by Handler messages.
 * Fullscreen toggling changes orientation and resizes rl_bg, and onDestroy stops the loop and
 * releases the player and the WebView.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.mediasdk.player.IMediaPlayer;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.receiver.PolyvScreenUtils;
import com.ralnevel.cityConstruction.modules.web.JavaScriptinterface;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.Tools;
import com.ralnevel.tools.widgets.ActionBarManager;

public class VideoWeeklyActivity extends BaseActivity implements View.OnClickListener{
	private static final int REQUEST_CODE_ASK_PERMISSIONS = 5;
	/**polyvMediaPlayer**/
	private ImageView iv_play,iv_bg,iv_land;
	private RelativeLayout rl_bg;
	private LinearLayout ll_pic_port;
	private TextView tv_curtime,tv_tottime;
	private SeekBar sb_play;
	private RelativeLayout rl_play,rl_back;
	/**
	 * True while the control bars are shown; each tap on rl_bg flips it together with their
	 * visibility.
	 */
	private boolean Playing;
	/**
	 * True while iv_land shows the exit-fullscreen icon; iv_land taps flip it and rl_back clears
	 * it.
	 */
	private boolean isCheck;

	/** 全屏策略 */
	private int fullScreenStrategy = FULLSCREEN_RATIO;
	/** 横屏全屏方案 */
	private static final int FULLSCREEN_LANDSCAPE = 1;
	/** 竖屏全屏方案 */
	private static final int FULLSCREEN_PORTRAIT = 2;
	/** 通过播放器的宽高判断决定策略 */
	private static final int FULLSCREEN_RATIO = 0;

	private int videoWidth;//视频宽
	private int videoHeight;//视频高


	/**************************/
	/**webview */
	private LinearLayout ll_pic_back;
	/**
	 * Set by initFullScreenWH and cleared by initSmallScreenWH; decides whether rl_bg taps also
	 * toggle ll_pic_back.
	 */
	private  boolean isFullScreen = false;
	private WebView mWebView;

	private String mHtmlUrl;
	/**
	 * Polyv video id; the play overlay does nothing while it is empty.
	 */
	private String vid;

	private PolyvVideoView polyv_video_view;

	@Override
	public void initView() {
		setContentView(R.layout.activity_my_video_calss);
	}

	@Override
	public void initData() {
		ActionBarManager.init(this, "课程视频", true, null, null);
		polyv_video_view = bindId(R.id.polyv_video_view);
		iv_play = bindId(R.id.iv_play);
		rl_bg = bindId(R.id.rl_bg);
		ll_pic_port = bindId(R.id.ll_pic_port);
		tv_curtime = bindId(R.id.tv_curtime);
		tv_tottime =bindId(R.id.tv_tottime);
		sb_play = bindId(R.id.sb_play);
		rl_play = bindId(R.id.rl_play);
		iv_bg = bindId(R.id.iv_bg);
		iv_land = bindId(R.id.iv_land);
		rl_back = bindId(R.id.rl_back);
		ll_pic_back = bindId(R.id.ll_pic_back);
		LinearLayout ll_person_message1;

		 //创建LinearLayout.LayoutParams布局参数;
		 //这里面的参数是MATCH_PARENT, MATCH_PARENT

		ll_person_message1 = (LinearLayout) this.findViewById(R.id.ll_person_message);
		LinearLayout.LayoutParams 	mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The WebView is built with the application context and added in code, filling
		// ll_person_message.
		mWebView = new WebView(getApplicationContext());
		mWebView.setLayoutParams(mLayoutParams);
		ll_person_message1.addView(mWebView);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle){
		super.onSaveInstanceState(bundle);
		// A selected iv_play marks the paused state, matching what onClick sets when it pauses.
		if(polyv_video_view.isPlaying()){
			iv_play.setSelected(true);
			polyv_video_view.pause();
		}
	}

	@Override
	public void initListener() {
		vid = getIntent().getStringExtra("vid");

		mHtmlUrl= getIntent().getStringExtra("KEY_HTML_URL");
		Log.d("VideoWeeklyActivity","VideoWeeklyActivity:"+mHtmlUrl);

		//设置 视频图片
		if(!TextUtils.isEmpty(getIntent().getStringExtra("pic"))){
			Glide.with(mContext).load(getIntent().getStringExtra("pic")).error(R.drawable.ic_launcher).centerCrop().into(iv_bg);
		}else {
			Glide.with(mContext).load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).centerCrop().into(iv_bg);
		}
		// With autoplay off, nothing plays until the rl_play overlay is tapped.
		polyv_video_view.setAutoPlay(false);
		polyv_video_view.setAutoContinue(false);
		iv_play.setOnClickListener(this);
		rl_bg.setOnClickListener(this);
		rl_play.setOnClickListener(this);
		iv_land.setOnClickListener(this);
		rl_back.setOnClickListener(this);
		initWebView();
		// Starts the progress loop: showProgress posts a SHOW_PROGRESS message, and the handler
		// calls showProgress again.
		showProgress();
		sb_play.setOnSeekBarChangeListener(seekBarChangeListener);
		videoWidth = polyv_video_view.getVideoWidth();
		videoHeight = polyv_video_view.getVideoHeight();
		// Runs once: it removes itself first, then stores rl_bg's laid-out height in hight so
		// initSmallScreenWH can restore it after fullscreen.
		rl_bg.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						rl_bg.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						ViewGroup.LayoutParams params = rl_bg.getLayoutParams();
						new LinearLayout.LayoutParams(params);
						hight = rl_bg.getHeight();

					}
				});
		// Starts playback as soon as the source set by the rl_play tap is prepared.
		polyv_video_view.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer iMediaPlayer) {
				Log.d("polyv_video_view","polyv_video_view");
				polyv_video_view.start();
			}
		});

	}

	/**
	 *  初始化 webview
	 */
	private void initWebView() {

		javaScriptinterface2 = new JavaScriptinterface();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setTextZoom(100); // modify the text size

		// 支持javascript
		webSettings.setJavaScriptEnabled(true);

		saveData(webSettings);

		// 支持多窗口
		newWin(webSettings);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// 关闭安全浏览
			webSettings.setSafeBrowsingEnabled(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			shouldOpenHardware();
		}

		mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

		// On Samsung devices at API 21 or above, the window is also flagged as hardware
		// accelerated.
		if ("samsung".equalsIgnoreCase(Build.BRAND)
				&& (android.os.Build.VERSION.SDK_INT >= 21)) {
			getWindow()
					.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		mWebView.setWebChromeClient(webChromeClient);
		// Page scripts reach javaScriptinterface2 through the name "wx".
		mWebView.addJavascriptInterface(javaScriptinterface2,"wx");
		mWebView.setWebViewClient(webViewClident);
		// Pages loaded from file URLs may neither read other file URLs nor make cross-origin
		// requests.
		mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false); // file 页面不可跨源访问
		mWebView.getSettings().setSupportZoom(true); // 支持缩放
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(true); // 显示缩放工具
		mWebView.getSettings().setAllowFileAccessFromFileURLs(false); // file 页面不可读取其他 file 地址

		mWebView.loadUrl(mHtmlUrl);
		mWebView.clearFocus();

		javaScriptinterface2.setWvClientClickListener(new webviewClick());
	}

	private void saveData(WebSettings webSettings) {
		// 存储
		webSettings.setDomStorageEnabled(true);
		// 开启 database storage API 功能
		webSettings.setDatabaseEnabled(true);

		// 启用缓存
		webSettings.setAppCacheEnabled(true);
		String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
		webSettings.setAppCachePath(cacheDirPath);
	}

	private void newWin(WebSettings webSettings) {
		webSettings.setSupportMultipleWindows(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	}

	/**
	 * Returns false for any device whose brand is "samsung" in any letter case, and true on every
	 * API level otherwise.
	 */
	public boolean shouldOpenHardware() {
		// samsung的某几个设备硬编会有问题
		if ("samsung".equalsIgnoreCase(Build.BRAND)) {
			return false;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return true;
		} else {
			return true;
		}
	}

	/**
	 * Each SHOW_PROGRESS message runs showProgress, which queues the next one; the loop lasts
	 * until onDestroy removes all messages.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == SHOW_PROGRESS) {
				showProgress();
			}
		}
	};

	/**
	 * Truncates the duration to whole seconds before scaling the bar. With duration 125,400 ms,
	 * position 62,500 and a bar max of 1000, progress is 1000 * 62,500 / 125,000 = 500; a 40%
	 * buffer gives a secondary progress of 400.
	 */
	private void showProgress() {
		int duration = polyv_video_view.getDuration();
		tv_tottime.setText(Tools.generateTime(duration,false));
		int  position= getPosition();
		duration = (int) (polyv_video_view.getDuration() / 1000) * 1000;
		int percent = polyv_video_view.getBufferPercentage();
		tv_curtime.setText(Tools.generateTime(position,false));
		if (duration > 0) {
			// The 1L keeps max * position in long arithmetic, so long videos do not overflow int.
			long pos = sb_play.getMax() * 1L * position / duration;
			sb_play.setProgress((int) pos);
		} else {
			sb_play.setProgress(0);
		}
		sb_play.setSecondaryProgress(sb_play.getMax() * percent / 100);

		Message msg = handler.obtainMessage(SHOW_PROGRESS);
		// Waits until the next whole second of playback: at position 62,500 the delay is 1000 -
		// 500 = 500 ms.
		long delay = 1000 - position % 1000;
		handler.sendMessageDelayed(msg, delay);
	}
	SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		public void onStopTrackingTouch(SeekBar seekBar) {
			if(seekBar.isSelected()){
				seekBar.setSelected(false);
			}
			if (seekBar.getId() == R.id.sb_play) {
				if (polyv_video_view == null) {
					return;
				}
				// Maps the thumb back to milliseconds in long arithmetic: progress 250 of 1000 on
				// a 200,000 ms video gives 50,000.
				int time = (int) (1L * polyv_video_view.getDuration() * seekBar .getProgress() / seekBar.getMax());//得到当前的播放时间点
				if (!polyv_video_view.isCompletedState()) {
					// 视频未播放完成
					polyv_video_view.seekTo(time);//设置时间
				}else {
					// 视频播放完成
					int   complateposition=time/ seekBar.getMax() * seekBar.getMax();
					// After completion, both the target and the duration are floored to multiples
					// of the bar max; playback restarts only if the target lies before the floored
					// end. With max 1000, time 199,600 becomes 199,000, which is below 200,000, so
					// the player seeks and starts.
					int   duration= polyv_video_view.getDuration()/seekBar.getMax() * seekBar.getMax();
					if(complateposition<duration){
						polyv_video_view.seekTo(time);//设置时间
						polyv_video_view.start();//播放
					}
				}
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {
			// Drags only update the time label; the seek waits for release in onStopTrackingTouch.
			if (!fromUser) {
				return;
			}

			if (seekBar.getId() == R.id.sb_play) {
				if (polyv_video_view == null) {
					return;
				}
				int duration = polyv_video_view.getDuration();
				long newposition = (long) duration * progress / seekBar.getMax();
				int s = (int) (newposition);//得到当前的播放时间点
				tv_curtime.setText(Tools.generateTime(s,false));
			}
		}
	};

	/**
	 * WebViewClient用于处理页面控制和请求通知相关操作的类。
	 */
	WebViewClient webViewClident = new WebViewClient() {
		/**
		 * 在当前 WebView 中加载新的 url。
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is loaded again in the same WebView, and returning true stops the
			// default handling.
			view.loadUrl(url);
			return true;
		}

		/**
		 * 通知应用程序，web资源请求时发生错误。
		 */
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request,
									WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		/**
		 * 通知应用程序，发生了一个ssl错误。
		 */
		@Override
		public void onReceivedSslError(WebView view,
									   SslErrorHandler handler, SslError error) {
			// 证书错误时取消加载
			handler.cancel();
		}
	};

	WebChromeClient webChromeClient = new WebChromeClient() {

		/**
		 * 设置网页访问时的icon显示
		 */
		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			super.onReceivedIcon(view, icon);
		}

		@Override
		public void onGeolocationPermissionsHidePrompt() {
			super.onGeolocationPermissionsHidePrompt();
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(
				String origin,
				GeolocationPermissions.Callback callback) {
			// Denies geolocation to every origin, and the denial is not retained.
			callback.invoke(origin, false, false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		/**
		 * 新窗口请求在当前 WebView 中打开
		 */
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog,
									  boolean isUserGesture, Message resultMsg) {
			// Hands back a throwaway WebView for window.open requests, which newWin enables. Its
			// first navigation is redirected into mWebView and the popup is destroyed, so new
			// windows open in the main view.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			WebView popup = new WebView(view.getContext());
			popup.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView popupView, String url) {
					if (mWebView != null) {
						mWebView.loadUrl(url);
					}
					popupView.destroy();
					return true;
				}
			});
			transport.setWebView(popup);
			resultMsg.sendToTarget();
			return true;
		}
	};

	// 常量
	private static final int SHOW_PROGRESS = 13;

	private JavaScriptinterface javaScriptinterface2;
	private int hight;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending progress messages are cleared first so no queued update calls showProgress on
		// the released player.
		handler.removeCallbacksAndMessages(null);
		polyv_video_view.pause();
		polyv_video_view.release();
		polyv_video_view.destroy();
		if (mWebView != null) {
			mWebView.stopLoading();
			mWebView.clearHistory();
			mWebView.pauseTimers();

			mWebView.onPause();
			mWebView.destroy();

			mWebView = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Toggles play and pause; the selected state of iv_play marks paused.
		if(v.getId() == R.id.iv_play){
			if(polyv_video_view.isPlaying() ){
				iv_play.setSelected(true);
				polyv_video_view.pause();
			}else{
				iv_play.setSelected(false);
				polyv_video_view.start();
			}
		}
		// Shows or hides the control bars; the back bar ll_pic_back is included only in
		// fullscreen.
		if(v.getId() == R.id.rl_bg){
			if(!Playing){
				if(isFullScreen){
					ll_pic_back.setVisibility(View.VISIBLE);
				}
				ll_pic_port.setVisibility(View.VISIBLE);
				Playing=true;
			}else {
				if(isFullScreen){
					ll_pic_back.setVisibility(View.GONE);
				}
				ll_pic_port.setVisibility(View.GONE);
				Playing=false;
			}
		}
		if(v.getId() == R.id.rl_play){
			// Sets the vid and hides the overlay; with an empty vid the overlay stays and nothing
			// plays.
			if(!TextUtils.isEmpty(vid)){
				polyv_video_view.setVid(vid);
				polyv_video_view.start();
				rl_play.setVisibility(View.GONE);
			}

		}
		if(v.getId() == R.id.iv_land){
			if(!isCheck){
				isCheck = true;
				iv_land.setBackgroundResource(R.drawable.polyv_btn_exitfulls);
				changeToFullScreen();
			}else {
				isCheck=false;
				iv_land.setBackgroundResource(R.drawable.polyv_btn_fullscreen);
				changeToSmallScreen();
			}
		}
		// Always returns to portrait and resets the fullscreen button, whatever the current state.
		if(v.getId() == R.id.rl_back){
			isCheck=false;
			iv_land.setBackgroundResource(R.drawable.polyv_btn_fullscreen);
			changeToSmallScreen();
		}
	}
	/**
	 * Clamps the reported position to the duration truncated to whole seconds when playback has
	 * completed normally or has passed that end. With duration 125,400 and position 125,300, it
	 * returns 125,000, so the label and bar show the end.
	 */
	private int getPosition() {
		if (null == polyv_video_view) {
			return 0;
		}

		int position = polyv_video_view.getCurrentPosition(), duration = (int) (polyv_video_view.getDuration() / 1000) * 1000;
		if (!polyv_video_view.isExceptionCompleted() && (polyv_video_view.isCompletedState() || position > duration)) {
			// 播放完成或者播放位置超过总时长时，播放位置等于总时长
			position = duration;
		}

		return position;
	}
	/**
	 * 视频切换到横屏
	 */
	public void changeToFullScreen() {

			// Only the landscape strategy is used; fullScreenStrategy is not consulted.
			changeToFullLandscape();
	}
	public void changeToFullLandscape() {
		PolyvScreenUtils.setLandscape(this);
		PolyvScreenUtils.hideStatusBar(this);
		PolyvScreenUtils.hideNavigationBar(this);
		initFullScreenWH();
	}
	/**
	 * 初始化全屏时的视频宽、高
	 */
	private void initFullScreenWH() {

		isFullScreen = true;

		// Edits rl_bg's existing layout params in place so the player area fills the rotated
		// screen.
		ViewGroup.LayoutParams lp = rl_bg.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		ll_pic_back.setVisibility(View.VISIBLE);
		polyv_video_view.setAspectRatio(0);
	}

	/**
	 * 视频切换到竖屏
	 */
	public void changeToSmallScreen() {

		PolyvScreenUtils.setPortrait(this);
		initSmallScreenWH();
	}

	/**
	 * 初始化竖屏时的视频宽、高
	 */
	private void initSmallScreenWH() {
		
		isFullScreen = false;

		ViewGroup.LayoutParams lp = rl_bg.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Restores the height recorded by the one-time layout listener; it is still 0 if that
		// listener has not run yet.
		lp.height = hight;
		polyv_video_view.setVisibility(View.VISIBLE);
		ll_pic_back.setVisibility(View.GONE);
	}
	/**
	 * Receives the click callback registered in initWebView; its handler has no body, so these
	 * clicks change nothing here.
	 */
	class webviewClick implements JavaScriptinterface.wvClientClickListener {

		@Override
		public void wvHasClickEnvent() {


		}
	}
}
