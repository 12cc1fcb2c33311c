package com.brarerio.android.vgbox.bean;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable. java.io.File is Serializable too, so files are written as their paths, not the
 * file contents. Every field starts null.
 */
public class AddOrgBasicInforData implements Serializable {

    public String uname;    //姓名
    public String phone;    //手机号码
    public String oname;    //机构名称
    public String contractname; //联系人姓名
    public String contphone;    //联系人手机号
    public String district; //地区
    public String address;  //机构地址
    public String bigtype;  //机构大类
    public String cate; //机构细类
    public String otype;    //机构类型
    public String ostatus; //机构属性，非营利机构，营利机构
    public String manager; //机构管理者类型
    public String chancetype;
    public String recomname;    //推荐人名称
    public String recomphone;   //推荐人电话
    public String recomfrom;    //接入IP地址
    public String roleid;   //申请角色
    public String rbicreatephone;   //创建人
    public String aptitudeurl;  //机构资质文件地址

    public File[] files;
    public String gps;
}
