/*
 * A thin middle layer that creates its own MapAdressBiz, forwards lookups to it, passes successes
 * to the view and shows failures as a centred toast.
 */
package com.brarerio.android.vgbox.activity.map;

import android.content.Context;

import com.brarerio.android.vgbox.util.ToastUtil;

public class MapAdressPresenter implements MapContact.IMapAdressPrenter{
    MapContact.IMapAdressBiz biz;
    MapContact.IMapAdressView view;
    Context context;

    public MapAdressPresenter(MapContact.IMapAdressView view, Context context) {
        this.context = context;
        this.view = view;
        biz = new MapAdressBiz(this,context);
    }

    @Override
    public void getStringAdressByLalo(double lo, double la) {
        // Arguments pass through in the same order, and the biz treats the first one as latitude.
        biz.getAdressStringByLoLa(lo,la);
    }

    @Override
    public void getStringLaloByAdress(String address) {
        biz.getPointByAdress(address);
    }

    @Override
    public void getAdressSucess(final Double lo , final Double la , final String address) {
        view.setAddress(lo,la,address);
    }

    @Override
    public void getAdressFailed(String msg) {
        // The message shown is the biz's "错误码" text plus the code.
        ToastUtil.toastCenter(context,msg);
    }
}
