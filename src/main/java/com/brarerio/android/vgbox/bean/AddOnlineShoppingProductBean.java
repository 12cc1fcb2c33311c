package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * Request data for adding a product. The fields are package-private, so only the constructor and
 * code in this package can set them.
 */
public class AddOnlineShoppingProductBean extends ResponseData {

    @Override
    public String toString() {
        // Includes the status fields inherited from ResponseData. Introduction has no toString, so
        // list entries print as class name and hash code.
        return "AddOnlineShoppingProductBean{" +
                "authId='" + authId + '\'' +
                ", product='" + product + '\'' +
                ", picurl='" + picurl + '\'' +
                ", picsurl='" + picsurl + '\'' +
                ", type='" + type + '\'' +
                ", sellprice='" + sellprice + '\'' +
                ", repertory='" + repertory + '\'' +
                ", remark='" + remark + '\'' +
                ", showtype='" + showtype + '\'' +
                ", description='" + description + '\'' +
                ", usecrowd='" + usecrowd + '\'' +
                ", introduction=" + introduction +
                ", status='" + status + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", msg='" + msg + '\'' +
                ", opcode='" + opcode + '\'' +
                ", errDetailMsg='" + errDetailMsg + '\'' +
                '}';
    }

    /**
     * description: 添加商品
     * authId	                String	       Y	授权Id
     * product                  String         Y   商品名称
     * picurl                   String         Y   商品图片
     * picsurl                  String         Y   商品缩略图
     * type                     String         Y   商品分类 01-课程2.0 02-课程1.0 03-商品2.0 04-课程4.0(机构id为空时必传01，机构用户必传03)
     * sellprice                String         Y   商品售价
     * repertory                String         Y   商品库存
     * remark                   String         Y   商品备注
     * showtype                 String         Y   商品状态 01 - 上架 02-下架
     * description              String         Y   商品详细描述
     * usecrowd                 String         Y   使用人群
     * introduction             String         Y   图文介绍
     */
    String authId;
    String product;
    String picurl;
    String picsurl;
    String type;
    String sellprice;
    String repertory;
    String remark;
    String showtype;
    String description;
    String usecrowd;
    List<Introduction> introduction;


    /**
     * Arguments follow the field order. introduction is kept by reference, so later edits to that
     * list change this request.
     */
    public AddOnlineShoppingProductBean(String authId, String product, String picurl, String picsurl, String type, String sellprice, String repertory, String remark, String showtype, String description,String usecrowd,List<Introduction> introduction) {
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

    /**
     * Static nested, so entries can be created without an enclosing product. All three fields
     * start null.
     */
    public static class Introduction {
        /**
         * 图文介绍
         * textContent	         String	       Y	文本描述
         * imageDescription	 String	       Y	图片描述
         * imageUrl	         String	       Y	图片地址
         */
        public String textContent;
        public String imageDescription;
        public String imageUrl;
    }
}
