/*
 * Groups three shop response beans as static nested classes: a paged product list with a contact
 * name and phone, one product's details, and a product's stock-change records. EShopBean itself
 * has no fields or methods and serves only as their enclosing namespace. InventoryChangeBean
 * reuses CommodityDetailsBean.DataBean for its product field, so both responses share one product
 * shape.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class EShopBean {

    /**
     * 商品目录
     */
    public static class CommodityListBean extends ListResponseData{


        public String lname;
        public String lphone;
        public List<DataBean> data;

        /**
         * These list entries do not implement Serializable, unlike CommodityDetailsBean.DataBean.
         */
        public static class DataBean{

            public String picurl;
            public String picsurl;
            public String name;
            public String product;
            public String orgid;
            public String createtime;
            public String type;
            /**
             * Prices are doubles, so values like 0.1 are not exact. Round before display or
             * comparison.
             */
            public double sellprice;//销售价
            public String usecrowd;
            public int sellnum;//卖出数量
            public int repertory;//库存
            public int browsenum;//浏览数量
            public String showtype;//上架、下架
            public String oname;
            public String pid;
            /**
             * Defaults to false when never set.
             */
            public boolean isExampleFlg;

        }
    }

    /**
     * 商品详情
     */
    public static class CommodityDetailsBean extends ResponseData{


        public DataBean data;

        /**
         * Serializable, so a product can be written whole with Java serialization. All its fields
         * are primitives or Strings.
         */
        public static class DataBean implements Serializable {

            public String picurl;
            public String picsurl;
            public String type;
            public String orgid;
            public String pid;
            public String product;
            public int browsenum;//浏览量
            public double sellprice;//销售价
            public double openprice;//原价
            public String introduction;
            public String createtime;
            public int sellnum;//销售数量
            public String remark;
            public String phone;
            public String updatetime;
            public String showtype;//上下架
            public String description;//商品描述
            public String delflg;
            public int changenum;
            public String usecrowd;
            public int repertory;
            public String status;//状态 0:接收12:预订 30:联系厂家
            public String lname;//联系人名
        }
    }

    /**
     * 商品库存变更明细
     */
    public static class InventoryChangeBean extends ResponseData{


        public CommodityDetailsBean.DataBean product;
        public List<DataBean> data;

        public static class DataBean{
            public String orgid;
            public String pcid;
            public String delflg;
            public String type;//类型 00:出 01:入
            public String puid;//操作人ID
            public String name;
            public String pid;//商品ID
            public String comefrom;//来源去处
            public String ptime;//操作时间
            public String remark;
            public int repertory;//库存数量
            /**
             * number is the change amount and repertory is the stock count. This bean computes
             * neither from the other.
             */
            public int number;//变更数量
            public int spend;
        }

    }
}
