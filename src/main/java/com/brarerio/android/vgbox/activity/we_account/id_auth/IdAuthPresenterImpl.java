/*
 * Runs the identity-verification screen's two network actions and reports each outcome back to the
 * view. commit reads the real name, ID number and three image URLs from the view, sends them
 * through the withdraw-settings biz object, and then calls commitSuccess or commitFail.
 * uploadImage sends the view's pending image list and calls uploadImageSuccess or uploadImageFail.
 * Both show the loading indicator before the call and hide it when the reply arrives.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawContact;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawSettingBiz;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdAuthPresenterImpl extends BaseMvpPresenter<IdAuthContract.IdAuthView>
		implements IdAuthContract.IdAuthPresenter {

	private String TAG = "IdAuthPresenterImpl";

	/**
	 * Created once in the constructor and reused by every commit call.
	 */
	private WithDrawContact.IWithDrawBiz iWithDrawBiz;
	public IdAuthPresenterImpl(BaseView baseView){
		super(baseView);
		this.iWithDrawBiz = new WithDrawSettingBiz();
	}
	@Override
	public void commit() {
		// Each branch of the callback below hides the indicator again, so it does not stay on
		// screen after an error.
		view.showLoading(true);
		// The argument order must match doSetIDAuthInfo: name, ID number, then the hold, front and
		// back image URLs.
		iWithDrawBiz.doSetIDAuthInfo(view.getRealName(),
				view.getIDNumbers(),
				view.getHoldUrl(),
				view.getPositiveUrl(),
				view.getBackUrl(),
				new CommonCallback<ResponseData>(){
					@Override
					public void onError(String s) {
						view.showLoading(false);
						view.commitFail(s);
					}

					@Override
					public void onSuccess(ResponseData responseData) {
						view.showLoading(false);
						// A reply can reach onSuccess while still being a server-side rejection,
						// so the flag decides between success and failure.
						if(responseData.isSucceed()){
							view.commitSuccess();
						}else{
							view.commitFail(responseData.errDetailMsg);
						}
					}
				});
	}

	@Override
	public void uploadImage() {
		view.showLoading(true);
		// The view supplies the image list; the first two arguments are passed to
		// UploadFileModelImpl exactly as written.
		new UploadFileModelImpl().uploadImage("","05",
				view.getToUploadImageList(),new Callback<UploadImageBeanMap>() {

					@Override
					public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
						// If the screen has already finished, the callback returns without
						// touching the view.
						if(view.isViewFinished()){
							return;
						}
						view.showLoading(false);
						UploadImageBeanMap map = response.body();
						// A null body, such as from a non-2xx HTTP reply, falls through to the
						// HTTP status message instead of errmsg.
						if(map!=null) {
							if(map.isSucceed()) {
								view.uploadImageSuccess(map);
								FileUtils.deleteDir(Constants.TMP_DirectoryPath);
							}else{
								view.uploadImageFail(map.errmsg);
							}
						}else{
							view.uploadImageFail(response.message());
						}
						FileUtils.deleteDir(Constants.TMP_DirectoryPath);
					}

					@Override
					public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
						if(view.isViewFinished()){
							return;
						}
						view.showLoading(false);
						// Network-level failures get their message from CommonUtil, which is given
						// the tag, the throwable and the upload address.
						view.uploadImageFail(
								CommonUtil.getNetErrorMessage(TAG, t, "http://www.files.example/static/uploadFiles"));
						FileUtils.deleteDir(Constants.TMP_DirectoryPath);
					}
				});
	}
}
