/*
 * Shows two notification switches, sets their selected state from stored preferences, and toggles
 * them on tap. The push switch flips its icon at once and asks the push client to enable or
 * disable delivery. It writes the preference only when that call succeeds, and restores the icon
 * if it fails. The recommendation switch has no remote step and saves its new state immediately.
 */
package com.brarerio.android.vgbox.activity.mine.settings.notification;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import brarerio.android.ushare.push.PushClient;

public class NotificationSettingActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_switch_push)
	ImageView ivSwitchPush;
	@BindView(R.id.iv_switch_recommendation)
	ImageView ivSwitchRecommendation;

	private void init() {
		tvTitle.setText("通知及个性化设置");
		ivSwitchPush.setSelected(isSwitchPushOpen());
		ivSwitchRecommendation.setSelected(isSwitchRecommendationOpen());
	}

	/**
	 * A missing entry yields the passed default of true, and a stored value that is not a Boolean
	 * is also treated as on.
	 */
	private boolean isSwitchPushOpen() {
		Object on = PreferenceUtil.get("KEY_NOTIFICATION_SETTING_SWITCH_PUSH", true);
		return on instanceof Boolean ? (boolean) on : true;
	}

	private boolean isSwitchRecommendationOpen() {
		Object on = PreferenceUtil.get("KEY_NOTIFICATION_SETTING_SWITCH_RECOMMENDATION", true);
		return on instanceof Boolean ? (boolean) on : true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_setting);
		unbinder = ButterKnife.bind(this);
		init();
	}

	@OnClick({R.id.iv_finish, R.id.rl_notification, R.id.rl_about})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_finish:
				onBackPressed();
				break;
			case R.id.rl_notification:
				// The icon's selected state holds the current setting, so it is flipped before the
				// remote call; the failure callbacks below undo the flip.
				boolean on = ivSwitchPush.isSelected();
				ivSwitchPush.setSelected(!on);
				if (on) {          //原来是打开，进行关闭的
					PushClient.getInstance().disable(new PushClient.Callback() {

						@Override
						public void onSuccess() {
							Log.d("weilai", "UPush disable onSuccess");
							// The preference changes only after success, so a failed call leaves
							// the stored value matching the restored icon.
							PreferenceUtil.put("KEY_NOTIFICATION_SETTING_SWITCH_PUSH", false);
						}

						@Override
						public void onFailure(String errorCode, String errorDesc) {
							Log.d("weilai", "UPush disable onFailure-->var1:" + errorCode + "  var2:" + errorDesc);
							// The callback may arrive after unbind has cleared the view fields,
							// which is why the field is null-checked.
							if (ivSwitchPush != null) {
								ivSwitchPush.setSelected(true);
							}
							// A toast appears only when the device is offline; any other failure
							// is only logged.
							if (!NetworkUtil.isNetworkConnected()) {
								ToastUtil.toastCenter(NotificationSettingActivity.this, "当前网络不可用，请检查网络设置");
							}
						}
					});
				} else {
					PushClient.getInstance().enable(new PushClient.Callback() {

						@Override
						public void onSuccess() {
							Log.d("weilai", "UPush enable onSuccess");
							PreferenceUtil.put("KEY_NOTIFICATION_SETTING_SWITCH_PUSH", true);
						}

						@Override
						public void onFailure(String errorCode, String errorDesc) {
							Log.d("weilai", "UPush enable onFailure-->var1:" + errorCode + "  var2:" + errorDesc);
							if (ivSwitchPush != null) {
								ivSwitchPush.setSelected(false);
							}
							if (!NetworkUtil.isNetworkConnected()) {
								ToastUtil.toastCenter(NotificationSettingActivity.this, "当前网络不可用，请检查网络设置");
							}
						}
					});
				}
				break;
			case R.id.rl_about:
				// The new state is saved directly as the negation of the old one: a selected icon
				// (true) becomes stored false.
				boolean open = ivSwitchRecommendation.isSelected();
				ivSwitchRecommendation.setSelected(!open);
				PreferenceUtil.put("KEY_NOTIFICATION_SETTING_SWITCH_RECOMMENDATION", !open);
				break;
			default:
				break;
		}
	}
}
