/*
 * Drives product creation for the shopping-mall screens. addProductStock shows a progress HUD. It
 * then either uploads the view's pending images or, when the view has no images, sends the product
 * fields as a string map to the model. uploadImg separates local entries from those that already
 * hold an http or https address, uploads the local ones, and merges the returned urls back into
 * their original positions before joining everything into introduction.imageUrl. Errors dismiss
 * the HUD and reach the view through onFail; callbacks that arrive after the activity is finishing
 * are ignored.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall;

import android.app.Activity;
import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.AddOnlineShoppingProductBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.mini_menu.online_shopping_mall.OnlineShoppingMallModel;
import com.brarerio.android.vgbox.domain.mini_menu.online_shopping_mall.OnlineShoppingMallModellmpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingMallPresenter implements ShoppingMallContract.Presenter {

    /**
     * Created once for the given context and reused; each operation only changes its label.
     */
    private KProgressHUD mHud;
    /**
     * Rebuilt on every uploadImg call; ends up holding the final urls in the same order as the
     * view's image list.
     */
    private List<String> mPicUrlList;
    AddOnlineShoppingProductBean.Introduction introduction;
    private ShoppingMallContract.View mView;
    private OnlineShoppingMallModel model;
    private Context context;

    public ShoppingMallPresenter(Context context, ShoppingMallContract.View mView) {
        this.context = context;
        this.mView = mView;
        this.model = new OnlineShoppingMallModellmpl();
        this.mHud = KProgressHUD.create(context);
    }

    private void uploadImg() {
        mPicUrlList = new ArrayList<>();
        // positions in the image list of the pictures that still have to be uploaded
        final List<Integer> localIndexes = new ArrayList<>();
        // Holds the local entries, in list order, that are passed to uploadImage.
        List<String> networkImages = new ArrayList<>();
        List<String> imgList = mView.getImgList();
        for (int i = 0; i < imgList.size(); i++) {
            if (!imgList.get(i).contains("http://") && !imgList.get(i).contains("https://")) {
                localIndexes.add(i);
                networkImages.add(imgList.get(i));
            } else {
                mPicUrlList.add(imgList.get(i));
            }
        }
        // With nothing to upload, the remote urls are joined straight away with commas and no
        // request is made.
        if (networkImages.size() == 0) {
            introduction.imageUrl = CommonUtil.listToString(mPicUrlList, ",");
            return;
        }
        mHud.setLabel("正在上传图片");
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.uploadImage("15", "05",
                1, networkImages, new retrofit2.Callback<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(retrofit2.Call<UploadImageBeanMap> call, retrofit2.Response<UploadImageBeanMap> response) {
                        // Ignores the result once the screen is finishing; context must be an
                        // Activity or the cast throws.
                        if (context == null || (context != null && ((Activity) context).isFinishing())) {
                            return;
                        }
                        UploadImageBeanMap uploadImageBean = response.body();
                        if (uploadImageBean != null) {
                            if (uploadImageBean.isSucceed()) {
                                // Expects one comma-separated url per uploaded file, in upload
                                // order.
                                String[] split = uploadImageBean.urls.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    // Inserting at ascending indexes restores the original order:
                                    // with urls u0 and u2 and localIndexes [0, 2], [R1] becomes
                                    // [u0, R1] and then [u0, R1, u2]. More urls than indexes makes
                                    // localIndexes.get throw.
                                    mPicUrlList.add(localIndexes.get(i), split[i]);
                                }
                                mView.setImgUrl(localIndexes, split);
                                introduction.imageUrl = CommonUtil.listToString(mPicUrlList, ",");
                            } else {
                                mHud.dismiss();
                                mView.onFail(uploadImageBean.errmsg);
                            }
                        } else {
                            // A null body, which Retrofit returns for a non-success HTTP status,
                            // is reported with the response's status message.
                            mHud.dismiss();
                            mView.onFail(response.message());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UploadImageBeanMap> call, Throwable t) {
                        if (context == null || (context != null && ((Activity) context).isFinishing())) {
                            return;
                        }
                        mHud.dismiss();
                        mView.onFail(t.toString());
                    }
                });
    }

    @Override
    public void addProductStock(String authId, String product,
                                String picurl, String picsurl, String type,
                                String sellprice, String repertory, String remark, String showtype,
                                String description, String usecrowd, String introduction) {
        // The HUD is shown before either path, so each failure branch dismisses it.
        mHud.setLabel("正在创建商品");
        mHud.show();
        // A non-empty image list goes to uploadImg; only a null or empty list sends the product
        // map from this method.
        if (mView.getImgList() != null && mView.getImgList().size() > 0) {
            uploadImg();
        }else {
            // Continues only while the HUD, shown just above, still reports that it is showing.
            if(!mHud.isShowing())
                return;
            // Each parameter becomes a same-named string entry; null arguments are stored as null
            // values, which HashMap allows.
            Map<String, String> map = new HashMap<>();
            map.put("authId", authId);
            map.put("product", product);
            map.put("picurl", picurl);
            map.put("picsurl", picsurl);
            map.put("type", type);
            map.put("sellprice", sellprice);
            map.put("repertory", repertory);
            map.put("remark", remark);
            map.put("showtype", showtype);
            map.put("description", description);
            map.put("usecrowd", usecrowd);
            map.put("introduction", introduction);
            // Errors dismiss the HUD and pass the message to the view.
            model.getShoppingMallListDisplay(map, new CommonCallback<AddOnlineShoppingProductBean>() {
                @Override
                public void onError(String errorMsg) {
                    mHud.dismiss();
                    mView.onFail(errorMsg);
                }

                @Override
                public void onSuccess(AddOnlineShoppingProductBean bean) {

                }
            });
        }
    }
}
