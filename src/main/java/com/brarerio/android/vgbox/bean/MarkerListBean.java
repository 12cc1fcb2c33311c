package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import java.util.List;

public class MarkerListBean extends BaseListBean {

    /**
     * Value of ListBean.testorg that marks a test organization.
     */
    private static final String IS_TEST_ORG = "01";

    /**
     * isOnlyHasTestOrg checks only this list, never orgList.
     */
    public List<ListBean> list; // 机构列表
    public List<ListBean> orgList; // 机构列表

    /**
     * 判断 list 中的数据是否全部为测试机构
     *
     * @return
     */
    public boolean isOnlyHasTestOrg() {
        // A null or empty list returns false, so an empty result never counts as test-only.
        // Entries must be non-null, since each one is dereferenced.
        if (list == null || list.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < list.size(); i++) {
                // TextUtils.equals is null-safe, so a missing testorg counts as a real
                // organization and ends the loop with false.
                if (!TextUtils.equals(list.get(i).testorg, IS_TEST_ORG)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static class ListBean {
        public int adconcnt;// 广告浏览量
        public double distance;//距离当前位置的距离
        public boolean isSelectflag;//展开状态
        public String cate;// 机构英文 的类别名称(二级分类)
        public String chancetype;// 商机类型
        public String mktypename;
        public String createtime;// 创建时间 
        public int citcnt;// 浏览量
        public String contype;//是否收藏 01:收藏 02：未收藏
        public String orgid;
        public String uid;
        public String mystatus;//01：已关注 02：未关注
        public String phone;// 申请人手机
        public String vistype;//是否申请 01-已申请 其他-未申请
        public String uname;// 申请人
        public boolean isCheck;//是否选择状态
        public String identificationtype;//是否认证 01:未认证；02:认证
        //地图机构列表接口添加的字段
        public String showsta;//是否展示试听按钮(01：可以试听 )
        public String ishidden;//是否置顶；01：否 02：是

        public String readnum;//点击量
        public String sharenum;//分享量
        public String firstrechasta;//是否展示初次免费付；为null时展示。
        public String oname;//机构名称
        //机构列表接口的字段
        public String cstatus;      //机构状态  02  公益  01 付费
        public String ridchildren;   //01 包含小班课   02 不包含小班课
        public String qrcode;  //机构二维码url
        public String waitstatus;     //是否预约 02不预约  01 预约
        public int lognum;   //浏览量
        public String address;   //地址
        public int concerncount;   //关注人数
        public String picsurl;    //机构logo缩略图
        public String picurl;
        public String juli;

        public String temporary;
        public int age;
        public String newcomcount;
        public boolean selectflg;

        public int concernunlookcount;   //未读关注人数
        public int workmatecount;   //代管数
        public int wmunlookcount;//未读代管数
        public String callunlookcount;//未读电话数
        public int calltotalcount;//总电话数
        public String sex;

        public String rbicontphone; // 电话号码
        public String rbicity;              //城市
        public String rbioname;                  //机构名称
        public String trashdelflg;

        public String testorg;
        public String advertising; // 是否置顶,可置顶的  机构id  值 01
        public String advertisingtype;// 置顶分类（12个类别）

        public String closedown;//          停课标记	closedown 否：01 是：02
        public String commentcnt; // 最新动态消息条数
        public int creditnum; // 信用等级数
        public String creditlist; // 信用等级集合
        public int natcnt; // 官方浏览量
        public int intcnt; // 内部量
        public int procnt; // 广告浏览量
        public int orgmsgcnt; // 广告信息条数
        public int visitornum; // 访客记录总数
        public String ismeOrg;//"否"、"是"

        public int unioncnt;//已开通联盟营销的商品数量

        /**
         * Held as an int, so code 01 arrives as 1 and the level is 6 minus the value. For example,
         * 2 means level 4 and 6 means level 0.
         */
        public int remarklev; // 员工对该机构备注等级     01-5级     02-4级    03-3级    04-2级    05-1级    06-0级
        /**
         * Uses the opposite coding to followflg (here 02 means followed), so ATTEND_YES does not
         * apply to it.
         */
        public String followtype;	//埋点类型：是否关注。01：未关注，02：已关注

        public String qrtype; //合作机构二维码类型 合作伙伴，二维码为本机构，所有员工通用  00：通用二维码     其他：各员工独自二维码
        public String flashflg; // 会员标识	00=三个月试用会员/01=会员/02=普通认证/03=优质认证   非必输
        public int sharefesnum;//分享量
        public String rbiphone;//移动端接收短信手机号
        public String useport;//被选中显示的端口

        public int rviscnt; // 访客数
        public String rbilogo;
        public String rbilogosurl;
        public String rbipicsurl;
        public String rbipicurl;
        public String followflg; // 新增 01 表示已关注   02表示未关注
        public int rbicompletion; // 新增 -1-9的正整数  数值越大完成率越高

        public int rbiid;
        public String rbiotype;// 机构类型id
        public String rbiprovince;          //省
        public String rbigps; //地理定位，以'，'分割，如“24.2555,129.4545”
        public String rbidistrict;
        public String rbiaddress;           //地址
        public String rbiostatus;
        public String edittime;//编辑时间

        /**
         * True only for qrtype "00", the shared QR code; null or any other value gives false.
         */
        public boolean needQrcode() {
            return TextUtils.equals(qrtype, "00");
        }

        /**
         * True only for "02"; null counts as not certified.
         */
        public boolean isAddV() {
            return TextUtils.equals(identificationtype, "02");
        }

        /**
         * Reads followflg, not mystatus or followtype; only "01" counts as followed.
         */
        public boolean isAttend() {
            return TextUtils.equals(followflg, ATTEND_YES);
        }


        public static final String ATTEND_YES = "01";
        public static final String ATTEND_NO = "02";
    }
}
