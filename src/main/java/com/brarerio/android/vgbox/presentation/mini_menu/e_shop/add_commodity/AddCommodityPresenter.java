/*
 * Saves a new or edited commodity in three stages. addCommodity and updateCommodity show a
 * progress HUD, record a mode flag and take one snapshot of the form bean. judgeCommit then
 * uploads local banner images first and local detail images second. Each upload writes the
 * returned URLs back into the view and calls judgeCommit again, until no local paths remain and
 * the form is posted. A successful save posts a CommodityChangeEvent on EventBus. Whether the HUD
 * is showing also serves as the in-progress flag for the whole chain.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.add_commodity;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModel;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.event.CommodityChangeEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ---------------Java类说明------------------------------------
 * <p>
 * 描       述：新增商品
 * <p>
 * -----------------------------------------------------------
 */

public class AddCommodityPresenter implements AddCommodityContract.Presenter {
  private Context context;
  private AddCommodityContract.View mView;
  private EShopModel model;

  //提交的标识
  private String mCommitFlg;
  //转成实体的提交参数
  private CommodityCommitBean mCommitBean;
  /**
   * Dismissing the HUD stops the upload-and-commit chain, because judgeCommit returns early when
   * it is not showing.
   */
  private KProgressHUD mHud;

  public AddCommodityPresenter(Context context, AddCommodityContract.View view) {
    this.context = context;
    this.mView = view;
    model = new EShopModelImpl();
    mHud = HUDUtils.create(context, "正在保存");
  }

  /**
   * 提交新增
   */
  private void commitData() {
    mHud.setLabel("正在保存");

    Map<String, String> paramMap = new HashMap<>();
    // picsurl holds the banner thumbnails, here the banner URLs again. Detail images travel in
    // introduction (getIntroductionJson).
    paramMap.put("picurl", CommonUtil.listToString(mView.getImgPathsBanner(), ","));
    paramMap.put("picsurl", CommonUtil.listToString(mView.getImgPathsBanner(), ","));
    paramMap.put("description", mView.getDescribeBanner());
    paramMap.put("product", StringUtils.handleString(mCommitBean.mCommodityName));
    // Numbers go through String.valueOf. For example, inventoryNum 5 becomes "5", and salesPrice
    // 10 becomes "10.0".
    paramMap.put("repertory", String.valueOf(mCommitBean.inventoryNum));
    paramMap.put("remark", StringUtils.handleString(mCommitBean.inventoryExplain));
    paramMap.put("type", StringUtils.handleString(mCommitBean.specification));
    paramMap.put("usecrowd", StringUtils.handleString(mCommitBean.suitableCrowd));
    paramMap.put("sellprice", String.valueOf(mCommitBean.salesPrice));
    paramMap.put("introduction", mView.getIntroductionJson());
    // Only the add request sends showtype, always as "01".
    paramMap.put("showtype", "01");
    model.addCommodity(paramMap, new CommonCallback<ResponseData>() {
      @Override
      public void onError(String e) {
        mView.onFail(e);
        mHud.dismiss();
      }

      @Override
      public void onSuccess(ResponseData response) {
        // The call itself succeeded here, but the server can still report failure through
        // isSucceed. In that case its errmsg is passed to the view.
        if (response.isSucceed()) {
          mView.onSuccess();
          EventBus.getDefault().post(new CommodityChangeEvent("商品提交"));
        } else {
          mView.onFail(response.errmsg);
          mHud.dismiss();
        }
      }
    });
  }

  /**
   * 提交修改
   */
  private void commitUpdateData() {
    mHud.setLabel("正在保存");

    Map<String, String> paramMap = new HashMap<>();
    // The update request names the record by pid, taken from the bean's id. Unlike the add
    // request, it sends no repertory or remark.
    paramMap.put("delflg", "00");
    paramMap.put("pid", mCommitBean.id);
    paramMap.put("picurl", CommonUtil.listToString(mView.getImgPathsBanner(), ","));
    paramMap.put("picsurl", CommonUtil.listToString(mView.getImgPathsBanner(), ","));
    paramMap.put("description", mView.getDescribeBanner());
    paramMap.put("product", StringUtils.handleString(mCommitBean.mCommodityName));
    paramMap.put("type", StringUtils.handleString(mCommitBean.specification));
    paramMap.put("usecrowd", StringUtils.handleString(mCommitBean.suitableCrowd));
    paramMap.put("sellprice", String.valueOf(mCommitBean.salesPrice));
    paramMap.put("introduction", mView.getIntroductionJson());

    model.updateCommodity(paramMap, new CommonCallback<ResponseData>() {
      @Override
      public void onError(String e) {
        // Every update outcome dismisses the HUD before telling the view.
        mHud.dismiss();
        mView.onFail(e);
      }

      @Override
      public void onSuccess(ResponseData response) {
        mHud.dismiss();
        if (response.isSucceed()) {
          EventBus.getDefault().post(new CommodityChangeEvent("商品更新"));
          mView.onSuccess();
        } else {
          mView.onFail(response.errmsg);
        }
      }
    });
  }

  /**
   * 判断集合中是否有本地图片
   */
  private boolean isLocalFile(List<String> imgPaths) {
    // Empty entries are skipped, so a blank slot never triggers an upload. Any non-empty path that
    // is not a server image counts as local.
    for (int i = 0; i < imgPaths.size(); i++) {
      //存在本地图片
      if (!TextUtils.isEmpty(imgPaths.get(i)) && !CommonUtil.isServerImg(imgPaths.get(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * 判断开始提交
   */
  private void judgeCommit() {
    // If the HUD has been dismissed, for example by a failed upload, this returns and the chain
    // stops.
    if (!mHud.isShowing()) {
      return;
    }
    //是否存在本地轮播图
    if (mView.getImgPathsBanner() != null && mView.getImgPathsBanner().size() > 0 && isLocalFile(mView.getImgPathsBanner())) {
      uploadImgBanner(mView.getImgPathsBanner());
    }
    //是否存在本地详情图
    else if (mView.getImgPathsCommodity() != null && mView.getImgPathsCommodity().size() > 0 && isLocalFile(mView.getImgPathsCommodity())) {
      uploadImgCommodity(mView.getImgPathsCommodity());
    } else {
      // If the flag is neither value, nothing is posted and the HUD stays up.
      if (TextUtils.equals(mCommitFlg, "00")) {
        //提交新增数据
        commitData();
      } else if (TextUtils.equals(mCommitFlg, "01")) {
        //提交修改数据
        commitUpdateData();
      }
    }
  }

  /**
   * 上传轮播图片
   */
  private void uploadImgBanner(List<String> mLeftImgPathList) {
    mHud.setLabel("正在上传图片");

    List<String> nameList = new ArrayList<>();
    // Records where each local path sits in the original list. For example, [server, /a.jpg,
    // server, /b.jpg] gives nameList [/a.jpg, /b.jpg] and localIndexs [1, 3].
    final List<Integer> localIndexs = new ArrayList<>();
    for (int i = 0; i < mLeftImgPathList.size(); i++) {
      //存在本地图片
      if (!TextUtils.isEmpty(mLeftImgPathList.get(i)) && !CommonUtil.isServerImg(mLeftImgPathList.get(i))) {
        nameList.add(mLeftImgPathList.get(i));
        localIndexs.add(i);
      }
    }

    //图片ok了
    if (nameList.size() == 0) {
      judgeCommit();
      return;
    }

    //开始上传
    new UploadFileModelImpl().uploadImage("13", "01", 1, nameList, new Callback<UploadImageBeanMap>() {
      @Override
      public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
        UploadImageBeanMap beanMap = response.body();
        if (beanMap != null && beanMap.isSucceed()) {
          // The loop assumes the comma-joined URLs come back in nameList order and in the same
          // count. The i-th URL replaces the path at localIndexs[i].
          String[] urls = beanMap.urls.split(",");
          //设置url
          for (int i = 0; i < urls.length; i++) {
            mView.setImgUrlBanner(urls[i], localIndexs.get(i));
          }

          //判断开始提交
          judgeCommit();
        } else {
          // Dismissing the HUD here ends the chain. Any URLs written back by earlier uploads stay
          // in the view.
          mView.onFail("上传图片失败");
          mHud.dismiss();
        }
      }

      @Override
      public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
        mView.onFail("上传图片失败");
        mHud.dismiss();
      }
    });
  }

  /**
   * 上传商品详情图
   */
  private void uploadImgCommodity(List<String> mLeftImgPathList) {
    // Works the same way as uploadImgBanner, but writes the results through setImgUrlCommodity.
    mHud.setLabel("正在上传图片");

    List<String> nameList = new ArrayList<>();
    final List<Integer> localIndexs = new ArrayList<>();
    for (int i = 0; i < mLeftImgPathList.size(); i++) {
      //存在本地图片
      if (!TextUtils.isEmpty(mLeftImgPathList.get(i)) && !CommonUtil.isServerImg(mLeftImgPathList.get(i))) {
        nameList.add(mLeftImgPathList.get(i));
        localIndexs.add(i);
      }
    }

    //图片ok了
    if (nameList.size() == 0) {
      judgeCommit();
      return;
    }

    //开始上传
    new UploadFileModelImpl().uploadImage("13", "01", 1, nameList, new Callback<UploadImageBeanMap>() {
      @Override
      public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
        UploadImageBeanMap beanMap = response.body();
        if (beanMap != null && beanMap.isSucceed()) {
          String[] urls = beanMap.urls.split(",");
          //设置url
          for (int i = 0; i < urls.length; i++) {
            mView.setImgUrlCommodity(urls[i], localIndexs.get(i));
          }

          //判断开始提交
          judgeCommit();
        } else {
          mView.onFail("上传图片失败");
          mHud.dismiss();
        }
      }

      @Override
      public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
        mView.onFail("上传图片失败");
        mHud.dismiss();
      }
    });
  }

  @Override
  public void addCommodity() {
    //显示
    mHud.show();
    //提交标记 新增
    mCommitFlg = "00";
    //参数赋值
    mCommitBean = mView.getCommitBean();
    //判断有无图片提交
    judgeCommit();
  }

  @Override
  public void updateCommodity() {
    //显示
    mHud.show();
    //修改标记
    mCommitFlg = "01";
    //参数赋值
    mCommitBean = mView.getCommitBean();
    //判断有无图片提交
    judgeCommit();
  }
}
