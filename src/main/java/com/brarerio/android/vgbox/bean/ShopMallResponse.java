/*
 * List response whose items are CommodityBean entries held in the data field, with one extra count
 * stored alongside.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ShopMallResponse extends ListResponseData<ShopMallResponse.CommodityBean> {

    public int currentOrgCount;
    public List<CommodityBean> data;

    @Override
    public List<CommodityBean> getList() {
        return data;
    }

    public static class CommodityBean {

        public String createtime;
        public String lname;
        public String name;
        public String oname;
        public String orgid;
        public String phone;
        public String picsurl;
        public String picurl;
        public String pid;
        public String product;
        public String repertory;
        public String sellprice;
        public String showtype;
        public String type;
        public String usecrowd;

        public String sellnum;
        public String browsenum;
    }
}
