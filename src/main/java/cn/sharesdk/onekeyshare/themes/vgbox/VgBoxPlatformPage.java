/*
 * Shows a slide-up sheet of share platforms plus a copy-link row on a dimmed window, inflated from
 * the onkeyshare_customui layout. A platform tap only queues the share in beforeFinish and starts
 * a close. onFinish animates the sheet away and, in the animation's end callback, runs the queued
 * share before calling finish() again to complete the close.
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
public class VgBoxPlatformPage extends OnekeySharePage implements OnClickListener {
	/**
	 * Inflated root view; onFinish needs it, so it must be set by onCreate before the page is
	 * closed.
	 */
	View view;
	/**
	 * Marks that the slide-out is done, so the following onFinish call returns false and clears it
	 * instead of starting another animation.
	 */
	private boolean finished;
	private Animation animShow;
	private Animation animHide;
	/**
	 * Pending share action. It is null unless a platform was tapped, and it is reset after it runs
	 * at the end of the slide-out.
	 */
	private Runnable beforeFinish;
	/**
	 * The theme cast to VgBoxTheme, whose showEditPage opens the editor after this page.
	 */
	public VgBoxTheme impl;

	public VgBoxPlatformPage(OnekeyShareThemeImpl impl) {
		super(impl);
		this.impl = (VgBoxTheme) ResHelper.forceCast(impl);
	}
	
	public void onCreate() {
		Window win = activity.getWindow();
		// The 0x4c alpha (about 30%) over black gives a translucent shade behind the sheet.
		win.setBackgroundDrawable(new ColorDrawable(0x4c000000));
		initAnims();
		
		view=LayoutInflater.from(activity).inflate(R.layout.onkeyshare_customui,null,false);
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
		view.findViewById(R.id.copylink_layout).setOnClickListener(this);
	}
	
	private void initAnims() {
		// From a Y offset of one own height (1.0) to 0 in 300 ms, so the view rises into place.
		// animHide mirrors it from 0 to 1.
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
	 * Platform rows go through showEditPage. Cancel and the blank area call activity.finish()
	 * directly.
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
		case R.id.copylink_layout:{
			// Reads cachedShareLink with an empty-string default and places it on the clipboard.
			// The toast shows even when the link is empty.
			ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			CharSequence link = (CharSequence)PreferenceUtil.get("cachedShareLink","");
			cm.setText(link);
			ToastUtil.toastCenter(getContext(),"复制完成");
		}
		break;
		}
	}
	
	/**
	 * Only stores the share as a Runnable and triggers a close; onFinish runs it once animHide has
	 * finished.
	 */
	public final void showEditPage(final Platform platform) {
		beforeFinish = new Runnable() {
			public void run() {
				boolean silent = isSilent();
				Platform p = platform;
				boolean customizedPlat = p instanceof CustomPlatform;
				boolean clientToShare = isUseClientToShare(p);
				// Any one of silent mode, a CustomPlatform or client-based sharing sends the
				// content directly without the editor.
				if (silent || customizedPlat || clientToShare) {
					shareSilently(p);
				} else {
					Platform.ShareParams data = formateShareData(p);
					// If no share params could be formatted, the tap has no effect beyond closing
					// this page.
					if (data != null) {
						ShareSDK.logDemoEvent(3, null);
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
	 * On the first pass this starts the slide-out and returns true. The end listener then sets
	 * finished and re-enters through finish(), and on that pass the flag is cleared and false is
	 * returned.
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
				// Reaching here with nothing queued means the sheet was dismissed, so demo event 2
				// is logged.
				if (beforeFinish == null) {
					ShareSDK.logDemoEvent(2, null);
				} else {
					beforeFinish.run();
					beforeFinish = null;
				}
				finished = true;
				finish();
			}
		});
		// Clearing the show animation ensures animHide is the one that runs and triggers
		// onAnimationEnd.
		view.clearAnimation();
		view.setAnimation(animHide);
		view.setVisibility(View.GONE);
		return true;
	}
}
