package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall;

import java.util.List;

/**
 * Adding a product to the org's online shopping mall: the view gives the pictures picked, the
 * presenter uploads the local ones and creates the product.
 */
public class ShoppingMallContract {

    public interface Presenter {
        void addProductStock(String authId, String product,
                             String picurl, String picsurl, String type,
                             String sellprice, String repertory, String remark, String showtype,
                             String description, String usecrowd, String introduction);
    }

    public interface View {
        void getCommitBean();

        /**
         * The uploaded picture urls, each for the picture at the same place of pathList.
         */
        void setImgUrl(List<Integer> pathList, String[] uris);

        /**
         * The pictures picked: urls, or paths of local files still to upload.
         */
        List<String> getImgList();

        void onSuccess(String commitRes);

        void onFail(String msg);
    }
}
