/*
 * Carries what one share action needs in a single object: text and link fields, organisation lists
 * typed from OrgDetailBean, platform and source codes, and live Android objects such as an
 * Activity, a progress HUD, a Bitmap, a web view and two ImageViews. All fields are public and
 * unguarded, so the code that builds the bean fills in whichever ones its share path reads. The
 * four nested classes are plain data holders, and only InfoBean adds logic: two null-safe checks
 * on string codes.
 */
package com.brarerio.android.vgbox.bean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.widget.MyWebView;

import java.util.ArrayList;
import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class ShareWeightsBean extends BaseResponseBean {
    public String summary;//url预览的时候用到
    public String title;//标题
    public String logoUrl;//封面图片
    /**
     * The elements are OrgDetailBean.CallBean, not the CallBean declared in this class. The same
     * holds for creditlist, tealist and info.
     */
    public List<OrgDetailBean.CallBean> callList;//叫号
    public List<OrgDetailBean.CreditBean> creditlist;//学分
    public List<OrgDetailBean.TealistBean> tealist;
    /**
     * An int switch with no constants and no checks here, so values other than 0 and 1 are stored
     * as given.
     */
    public int iscallOrCreditType;//0 表示显示叫号 1表示显示学分
    public String nid;
    public String shareUrl;
    /**
     * A plain int code. Its default of zero is not one of the listed platforms.
     */
    public int sharePlantform;      //分享的平台:1微信好友，2朋友圈3 个人 4群聊(腾讯接口) 5短信
    public int shareFrom;      //分享的点
    /**
     * Separate from InfoBean.isMyOrg(), which reads the ismeOrg string; this class does not keep
     * the two in step.
     */
    public boolean isMyOrg;
    public String orgid;

    /**
     * The fields from here down to imgMore hold UI objects by reference. The bean never creates,
     * shows or releases them.
     */
    public KProgressHUD huds;
    public OrgDetailBean.InfoBean info;
    /**
     * Same type as info but a separate field, so either can be set without the other.
     */
    public OrgDetailBean.InfoBean callInfoBean;
    public Activity activity;
    public int allCount;
    public MarkerListBean markerListBean;
    public int indexPosition;
    public int mpositon;
    public OrgDynamicDetailBean orgDynamicDetailBean;
    public Bitmap sharebitmap;
    public MainEditedBean.MapBean mMapBean;
    public MyWebView myWebView;
    public String callOrEnsure;
    public ArrayList<String> picList;//图文消息图片列表

    public ImageView imgClose;
    public ImageView imgMore;

    public static class CallBean {

        public String studentname;
        public String picsurl;
        public String picurl;
    }

    public static class CreditBean {

        public String orgid;
        public int rbiid;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;
    }

    /**
     * A wide organisation record in which counters such as readnum and likecnt are ints defaulting
     * to 0, while codes and values such as creditnum stay strings.
     */
    public static class InfoBean {

        public String comefrom;
        public String comid;
        public String rbiostatus;
        public String rbicontphone;
        public String creditstatus;
        public String rbiintroductionpicurl;
        public String rbiotype;
        public String rbilogo;
        public String rbidistrict;
        public String rbisaleuid;
        public String wsid;
        public String rbitollintroductionpicurldesc;
        public String rbistuintroductionvideo;
        public String rbitollintroductionvideo;
        public String rbiintroductionpicurldesc;
        public String stapicurl;
        public String picid;
        public String rbigps;
        public String rbiaddress;
        public int adconcnt;
        public int distance;
        public int readnum;
        public String lasttime;
        public String trashdelflg;
        public String concerncount;
        public int remarklev;
        public String creditnum;
        public String ismeOrg;
        public String wlpicurl;
        public String calltype;
        public String qrtype;
        public String tocreditnum;
        public int commentcnt;
        public String flashflg;
        public String followtype;
        public String qrcode;
        public String qqid;
        public String identificationtype;
        public String rbioname;
        public String temporary;
        public String rbitollintroductionpicurl;
        public String rbitag;
        public String rbistuintroductinopicurl;
        public String rbilogosurl;
        public String callcount;
        public String isConcern;
        public int clanum;
        public int lognum;
        public String rbistuintroductionpicurldesc;
        public String useport;
        public String advertising;
        public String phone;
        public String rbiphone;
        public String chancetype;
        public String rbiintroductionvideo;
        public String orgid;
        public String education;
        public String edittime;
        public int newcomnum;
        public int likecnt;
        public int rbiid;
        public int visitornum;
        public String canceltype;
        public String cstatus;
        public String rbiteaintroductionpicurl;
        public String testorg;
        public String rbicourseintroduction;
        public String rbicourseintroductionvideo;
        public String rbistuintroduction;
        public String rbiintroduction;
        public String huoxing;
        public String waitstatus;
        public String rbicourseintroductionpicurl;
        public String rbiteaintroductionpicurldesc;
        public String bitag;
        public String spstatus;
        public String rbitollintroduction;
        public String appmaplastlogintime;
        public String clastatus;
        public String ostatus;
        public String isChain;
        public String slogan;
        public String walldescribe;
        public int daylikecnt;
        public String myselfstauts;
        public int sharenum;
        public String rbiteaintroduction;
        public String rbicourseintroductionpicurldesc;
        public String advertisingwall;
        public String rbipicurl;
        public String myorg;
        public String setupyears;
        public String uname;
        public String video;

        /**
         * TextUtils.equals is null-safe, so a missing isConcern gives false, and only the exact
         * string "00" gives true. The field and the method share a name, which Java allows.
         */
        public boolean isConcern() {
            return TextUtils.equals(isConcern,"00");
        }

        /**
         * Reads ismeOrg, and is true only when it is exactly "00".
         */
        public boolean isMyOrg() {
            return TextUtils.equals(ismeOrg,"00");
        }
    }

    /**
     * rbiid is a String here, while in CreditBean it is an int.
     */
    public static class TealistBean {

        public String certificate;
        public String logourl;
        public String rbiid;
        public String rbilogosurl;
        public String tname;
        public String tphone;
        public String sex;
        public String temporary;
        public String introduction;
        public String delflg;
        public int rteaid;
        public String trashdelflg;
        public String birthday;
        public String tlabel;
    }

}
