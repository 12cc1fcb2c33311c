/*
 * Holds the twelve text and price fields of a mall product being submitted, filled by one
 * constructor and readable or replaceable through matching getters and setters. Beyond storing
 * values it has no logic or validation.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_add_product;

/**
 * 商城商品提交
 */

public class CommitOnlineProductBean {
    /**
     * Every field is package-private, so classes in this package can read and write them directly
     * without the accessors.
     */
    String authId;
    String showtype;
    String product;
    String usecrowd;
    /**
     * A boxed Double, so a product can be built with no price (null), and getSellprice can then
     * return null.
     */
    Double sellprice;
    String picurl;
    String picsurl;
    String description;
    String type;
    /**
     * Stock is kept as text, so nothing here checks that it is numeric.
     */
    String repertory;
    String introduction;
    String remark;

    /**
     * Parameter order differs from field order, so arguments must be passed as authId, product,
     * picurl, picsurl, type, sellprice, repertory, remark, showtype, description, usecrowd,
     * introduction. Swapping two String arguments still compiles but fills the wrong fields.
     */
    public CommitOnlineProductBean(String authId, String product, String picurl, String picsurl, String type, Double sellprice, String repertory, String remark, String showtype, String description, String usecrowd, String introduction) {
        this.authId = authId;
        this.product = product;
        this.picurl = picurl;
        this.picsurl = picsurl;
        this.type = type;
        this.sellprice = sellprice;
        this.repertory = repertory;
        this.remark = remark;
        this.showtype = showtype;
        this.description = description;
        this.usecrowd = usecrowd;
        this.introduction = introduction;
    }

    public String getAuthId() {
        return authId;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPicsurl() {
        return picsurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getProduct() {
        return product;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepertory() {
        return repertory;
    }

    public Double getSellprice() {
        return sellprice;
    }

    public String getShowtype() {
        return showtype;
    }

    public String getType() {
        return type;
    }

    public String getUsecrowd() {
        return usecrowd;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPicsurl(String picsurl) {
        this.picsurl = picsurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    /**
     * Accepts null, which clears the price.
     */
    public void setSellprice(Double sellprice) {
        this.sellprice = sellprice;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsecrowd(String usecrowd) {
        this.usecrowd = usecrowd;
    }
}
