/*
 * Shows a bottom sheet of share platforms and extra rows over a dimmed window, sliding it up on
 * creation and down on close. Each platform button hands a new platform object to showEditPage,
 * which queues the share work in beforeFinish and starts finishing. onFinish plays the slide-out
 * and runs the queued work when that animation ends, then calls finish() again. The copy row puts
 * a cached share link on the clipboard.
 */
package cn.sharesdk.onekeyshare.themes.vgbox;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeySharePage;
import cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.ResHelper;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

/**平台选择列表界面*/
public class MoreFunctionWindowsPage extends OnekeySharePage implements OnClickListener {
	/**
	 * Root of the inflated layout; onFinish animates it, so onCreate must have run before any
	 * close.
	 */
	View view;
	/**
	 * Set when the slide-out ends so that the next onFinish call closes the page instead of
	 * animating again; that call resets it.
	 */
	private boolean finished;
	private Animation animShow;
	private Animation animHide;
	/**
	 * Share work queued by showEditPage. The slide-out's end callback runs it and then clears it.
	 * It stays null when the page closes with no platform chosen.
	 */
	private Runnable beforeFinish;
	/**
	 * The theme, force-cast so that its VgBoxTheme showEditPage can open the edit screen once this
	 * page is gone.
	 */
	public VgBoxTheme impl;

	public MoreFunctionWindowsPage(OnekeyShareThemeImpl impl) {
		super(impl);
		this.impl = (VgBoxTheme) ResHelper.forceCast(impl);
	}
	
	public void onCreate() {
		Window win = activity.getWindow();
		// In ARGB, 0x4c000000 is black at alpha 0x4c (76 of 255, about 30% opacity), which dims
		// whatever lies behind the sheet.
		win.setBackgroundDrawable(new ColorDrawable(0x4c000000));
		// Both animations must exist before the view is given animShow below and before onFinish
		// attaches a listener to animHide.
		initAnims();
		
		view=LayoutInflater.from(activity).inflate(R.layout.more_function_window,null,false);
		activity.setContentView(view);
		view.setAnimation(animShow);
		view.findViewById(R.id.view_blank).setOnClickListener(this);
		view.findViewById(R.id.cancel).setOnClickListener(this);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_moments).setOnClickListener(this);
		view.findViewById(R.id.wechat_favorite).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qq_space).setOnClickListener(this);
		view.findViewById(R.id.sina_weibo).setOnClickListener(this);
		view.findViewById(R.id.short_message).setOnClickListener(this);
		view.findViewById(R.id.view_blank).setOnClickListener(this);
		view.findViewById(R.id.cancel).setOnClickListener(this);
		view.findViewById(R.id.rl_qr_code).setOnClickListener(this);
		view.findViewById(R.id.rl_link).setOnClickListener(this);
		view.findViewById(R.id.rl_fav).setOnClickListener(this);
		view.findViewById(R.id.rl_delete).setOnClickListener(this);
		view.findViewById(R.id.rl_report).setOnClickListener(this);
		view.findViewById(R.id.rl_re_edit).setOnClickListener(this);
		view.findViewById(R.id.rl_copy).setOnClickListener(this);
	}
	
	private void initAnims() {
		// The Y delta runs from 1.0 to 0 relative to the view's own height, so the sheet rises
		// from one full height below its place over 300 ms. animHide runs from 0 to 1, sinking it
		// back down.
		animShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animShow.setDuration(300);
        
        animHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animHide.setDuration(300);
	}
	
	/**
	 * Each platform row builds a fresh platform object and passes it to showEditPage. Cancel and
	 * the blank area close the activity at once.
	 */
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.cancel:
		case R.id.view_blank: {
			activity.finish();
		 }
		break;
		case R.id.wechat:{
			showEditPage(new Wechat());
		}
		break;
		case R.id.wechat_moments:{
			showEditPage(new WechatMoments());
		}
		break;
		case R.id.wechat_favorite:{
			showEditPage(new WechatFavorite());
		}
		break;
		case R.id.qq:{
			showEditPage(new QQ());
		}
		break;
		case R.id.qq_space:{
			showEditPage(new QZone());
		}
		break;
		case R.id.sina_weibo:{
			showEditPage(new SinaWeibo());
		}
		break;
		case R.id.rl_copy:{
			// Copies the link saved under the key cachedShareLink. If none was saved, the default
			// empty string gives an empty clip, and the centred toast still appears.
			ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			CharSequence link = (CharSequence) PreferenceUtil.get("cachedShareLink","");
			cm.setText(link);
			ToastUtil.toastCenter(getContext(),"复制完成");
		}
		break;
		}
	}
	
	/**
	 * Nothing is shared here yet. The choice is wrapped in beforeFinish and a close is started, so
	 * sharing runs only after the slide-out ends.
	 */
	public final void showEditPage(final Platform platform) {
		beforeFinish = new Runnable() {
			public void run() {
				boolean silent = isSilent();
				Platform p = platform;
				boolean customizedPlat = p instanceof CustomPlatform;
				boolean clientToShare = isUseClientToShare(p);
				// Silent mode, custom platforms and platforms that share through their own client
				// skip the edit screen and share straight away.
				if (silent || customizedPlat || clientToShare) {
					shareSilently(p);
				} else {
					Platform.ShareParams data = formateShareData(p);
					// A null result from formateShareData ends the flow with nothing shown or
					// shared.
					if (data != null) {
						ShareSDK.logDemoEvent(3, null);
						// The optional callback receives the same params object that the edit page
						// gets, so any changes it makes carry over.
						if (getCustomizeCallback() != null) {
							getCustomizeCallback().onShare(platform, data);
						}
						impl.showEditPage(activity, p, data);
					}
				}
			}
		};
		finish();
	}
	
	/**
	 * Closing takes two passes. The first call attaches the listener, starts animHide and returns
	 * true. When the animation ends, the listener sets finished and calls finish() again, and that
	 * second call clears the flag and returns false.
	 */
	public boolean onFinish() {
		if (finished) {
			finished = false;
			return false;
		}

		animHide.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// With no queued share, the page was closed without a choice, and only demo event
				// 2 is logged.
				if (beforeFinish == null) {
					ShareSDK.logDemoEvent(2, null);
				} else {
					beforeFinish.run();
					// Cleared after running so that a later close cannot repeat the share.
					beforeFinish = null;
				}
				finished = true;
				finish();
			}
		});
		// Removing animShow first makes animHide the animation that plays and fires the end
		// listener.
		view.clearAnimation();
		view.setAnimation(animHide);
		view.setVisibility(View.GONE);
		return true;
	}
}
