/*
 * Sends the account write-off request through a register data source and publishes the outcome as
 * a success or failure result on a LiveData that the screen observes. A success wraps the
 * response. A failure carries either the server's error message or a network error tip derived
 * from the thrown exception.
 */
package com.brarerio.android.vgbox.activity.mine.settings.write_off;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;

import brarerio.android.ushare.push.PushClient;

public class WriteOffViewModel extends ViewModel {
	private final RegisterDataSource dataSource;
	private final MutableLiveData<BaseResult<ResponseData>> writeOffMLD;

	private Subscription writeOffSubscription;

	/**
	 * The no-argument constructor lets the default ViewModel factory create this class; the data
	 * source is created here rather than passed in.
	 */
	public WriteOffViewModel() {
		this.dataSource = new RegisterDataSource();
		writeOffMLD = new MutableLiveData<>();
	}

	private void writeOffSuccess() {
		Context context = MyApplication.getContext();

		ToastUtil.toastCenter(context, "账号注销成功");

		dataSource.loginOut(UserRepository.getInstance().getAuthId(), "00").subscribe(new Subscriber<StringResponseData>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(StringResponseData stringResponseData) {
			}
		});

		PushClient.getInstance().deleteAlias("注销账户成功后退出登录", UserRepository.getInstance().getUPushAlias(), "ZTS");
		UserRepository.getInstance().deleteObject();
		Intent intent = new Intent(context, SelectLoginRoleActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	public MutableLiveData<BaseResult<ResponseData>> getWriteOffMLD() {
		return writeOffMLD;
	}

	public void writeOff() {
		// An earlier request is unsubscribed first, so after repeated calls only the latest
		// subscription can post a result.
		if (writeOffSubscription != null) {
			writeOffSubscription.unsubscribe();
		}
		writeOffSubscription = dataSource.writeOff().subscribe(new Subscriber<ResponseData>() {

			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				// postValue can be called from any thread and delivers on the main thread, so the
				// subscriber's thread does not matter here.
				writeOffMLD.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
			}

			@Override
			public void onNext(ResponseData data) {
				// A response that arrives but is not marked succeeded still counts as a failure,
				// with errmsg as the message.
				if (data.isSucceed()) {
					writeOffMLD.postValue(BaseResult.success(data));
				} else {
					writeOffMLD.postValue(BaseResult.fail(data.errmsg));
				}
			}
		});
	}
}
