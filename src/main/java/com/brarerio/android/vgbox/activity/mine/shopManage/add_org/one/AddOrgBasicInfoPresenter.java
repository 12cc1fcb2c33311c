/*
 * Gathers the basic fields of a new organization into one data object, checks the name against the
 * server, and moves on to the next step only when the server reply succeeds. logicjudge fills the
 * object and then calls checkIfHasSameOrgName. That method shows a progress HUD and queries the
 * data source with the saved district. Its callback dismisses the HUD, then either calls
 * toNextActivity, shows the duplicate dialog with the server message, or shows a toast on failure.
 * The static gps field is copied in at fill time, so it must be set before logicjudge runs.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.datasource.AddOrgDataSource;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;
import com.brarerio.android.vgbox.util.CategoryUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AddOrgBasicInfoPresenter extends BaseMvpPresenter<AddOrgBasicInfoContract.View>
        implements AddOrgBasicInfoContract.Presenter {

    /**
     * One object per presenter, overwritten on each logicjudge call; toNextActivity hands this
     * same instance to the view.
     */
    private AddOrgBasicInforData addOrgBasicInforData;
    private AddOrgBasicInfoContract.View mView;
    /**
     * Static, so its value is shared by every instance; whatever it holds when logicjudge runs,
     * null included, is copied into the data object.
     */
    public static String gps;

    public AddOrgBasicInfoPresenter(AddOrgBasicInfoContract.View view) {
        super(view);
        mView = view;
        addOrgBasicInforData = new AddOrgBasicInforData();
    }



    private void checkIfHasSameOrgName(String rbioname) {
        mView.showHud();
        AddOrgDataSource addOrgDataSource = new AddOrgDataSource();
        addOrgDataSource.checkIfHasSameOrgName(GpsManager.getInstance().getSaveDistrictWithDeault(), rbioname, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Once the view reports it is finishing, no HUD, toast or dialog is touched.
                if (mView.isViewFinish()) return;
                mView.dismissHud();

                BaseResponseBean body = response.body();
                // A null body, as with a non-2xx response, shows a message and does not
                // navigate.
                if (body == null) {
                    mView.toastCenter("请求失败，请稍后重试");
                    return;
                }
                if (body.isSucceed()) {
                    toNextActivity();
                } else {
                    mView.showRepeatDialog(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinish()) return;
                mView.dismissHud();
                mView.toastCenter("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void logicjudge(@NonNull String rbioname, @NonNull String rbiotype, @NonNull String rbidistrict, @NonNull String rbiaddress, @NonNull String rbiphone, @NonNull String rboclass, @NonNull String cate) {
        //机构名
        addOrgBasicInforData.oname = rbioname;
        if (!TextUtils.isEmpty(rbiotype)) {
            // Only the first id of a comma-separated list picks the parent category: for "12,34",
            // "12" is looked up and its parent's lid becomes bigtype. An empty type leaves bigtype
            // as it was.
            String sorgtypeId = rbiotype.split(",")[0];
            addOrgBasicInforData.bigtype = CategoryUtil.getFatherCategoryByChildId(sorgtypeId).lid;
        }
        //区域
        addOrgBasicInforData.district = rbidistrict;
        //地址
        addOrgBasicInforData.address = rbiaddress;
        //手机号
        addOrgBasicInforData.contphone = rbiphone;
        //机构类型
        addOrgBasicInforData.otype = rboclass;
        //GPS
        addOrgBasicInforData.gps = gps;
        //机构类型第一级
        addOrgBasicInforData.cate = cate;
        //验证是否存在相同名字的机构
        checkIfHasSameOrgName(rbioname);
    }


    @Override
    public String getSaveDistrict() {
        return GpsManager.getInstance().getSaveDistrictWithDeault();
    }

    @Override
    public void toNextActivity() {
        mView.toAddOrgBasicInfoThree(addOrgBasicInforData);
    }

}
