package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail;

import android.text.TextUtils;

import com.brarerio.android.vgbox.data.repository.UserRepository;

/**
 * Goods detail: a tap on buy asks a visitor to log in first and shows a logged-in user the ways
 * to pay.
 */
public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {

    private GoodsDetailContract.View mView;
    private String mUserType;

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        this.mView = view;
        // Hands itself to the view on construction.
        this.mView.setPresenter(this);
    }

    /**
     * Remembers the identity the user now acts under.
     */
    @Override
    public void changeUserType(String status) {
        mUserType = status;
    }

    @Override
    public void clickBuy() {
        if (mView.isViewFinished()) {
            return;
        }
        if (TextUtils.isEmpty(UserRepository.getInstance().getAuthId())) {
            mView.showLoginDialog();
        } else {
            mView.showPayDialog();
        }
    }
}
