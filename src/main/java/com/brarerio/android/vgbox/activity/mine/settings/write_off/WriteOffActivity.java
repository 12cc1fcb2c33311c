/*
 * Shows the account write-off reminder and asks for confirmation. On confirm, it shows a loading
 * indicator and starts the request in its ViewModel. The outcome comes back through the
 * ViewModel's LiveData, which hides the indicator and either toasts the error message or shows a
 * success dialog that closes the screen.
 */
package com.brarerio.android.vgbox.activity.mine.settings.write_off;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class WriteOffActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;

	private WriteOffViewModel viewModel;

	@SuppressWarnings("unchecked")
	private void handleWriteOffResult(BaseResult result) {
		// Loading is dismissed before the null check, so the indicator is removed even when the
		// result is null.
		dismissLoading();
		if (result == null) return;
		if (!result.isSuccess) {
			ToastUtil.toastCenter(WriteOffActivity.this, result.message);
		} else {
			DialogUtil.showCommitDialog(this, "提交成功！",
					"您的注销申请已提交成功，将于5个工作日内完成审核，请耐心等待。",
					"我知道了", null, WriteOffActivity.this::finish);
		}
	}

	private void init() {
		tvTitle.setText("注销提醒");

		// The ViewModel is scoped to this activity and the observer is tied to its lifecycle, so
		// results are delivered only while the screen is started.
		viewModel = ViewModelProviders.of(this).get(WriteOffViewModel.class);
		viewModel.getWriteOffMLD().observe(this, this::handleWriteOffResult);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_off);
		unbinder = ButterKnife.bind(this);
		init();
	}

	@OnClick({R.id.iv_finish, R.id.tv_write_off})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_finish:
				onBackPressed();
				break;
			case R.id.tv_write_off:
				DialogUtil.showCommonDialog(WriteOffActivity.this, "提示", "您确定要注销该账号吗？", "取消", "注销",
						new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
							@Override
							public void onLeftClick() {
								//nothing...
							}

							@Override
							public void onRightClick() {
								showLoading();
								viewModel.writeOff();
							}
						});
				break;
			default:
				break;
		}
	}
}
