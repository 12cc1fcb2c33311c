/*
 * Holds one page of a student list: pager says which slice of rows was returned, and data holds
 * one DataBean per student with personal details, punch-in values and a listpay list of course
 * entries. Each course entry reaches its payment record through two wrapper levels, so reading it
 * means listpay item, then getStdpay(), then getStdpay() again, with a null check at each step.
 * None of the classes has logic: every value is just what was last set, and most numbers and flags
 * are kept as strings that callers must parse or compare as text. Every nested class is declared
 * Serializable, which Java serialization needs from each object in a student entry's graph.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both pager and data stay null until set, so an empty or partial response leaves them null rather
 * than holding an empty pager or list.
 */
public class ManageStudentBean  extends ResponseData implements Serializable {

    /**
     * Describes the page position of the rows in data; nothing here checks that its numbers agree
     * with the size of data.
     */
    private PagerBean pager;
    private List<DataBean> data;

    /**
     * Returns null when no pager was set, so guard before reading page numbers.
     */
    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is; passing null clears the list rather than emptying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Stores five numbers without computing or checking them; the sample below fits totalPages =
     * ceil(totalRows / pageSize) = ceil(16 / 10) = 2 with the first page starting at row 0, but
     * whether set values agree depends only on what was set.
     */
    public static class PagerBean implements Serializable {
        /**
         * pageSize : 10
         * currentPage : 1
         * totalRows : 16
         * startRow : 0
         * totalPages : 2
         */

        private int pageSize;
        /**
         * In the sample, pages are counted from 1 while startRow counts from 0.
         */
        private int currentPage;
        private int totalRows;
        private int startRow;
        /**
         * With the sample values, currentPage 1 against totalPages 2 means one more page remains;
         * when currentPage equals totalPages there is nothing further.
         */
        private int totalPages;

        /**
         * Returns 0 when never set; integer division of totalRows by it would then throw
         * ArithmeticException, so check for zero first.
         */
        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * In the sample, page 1 starts at row 0 with 10 rows per page, so it covers rows 0 to 9.
         */
        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * Each student row also extends ResponseData, so it carries whatever that class declares
     * besides its own fields; any field not set stays null, or 0 for the one int field.
     */
    public static class DataBean extends ResponseData implements Serializable{

        private String stid;
        private String systid;
        private String buyCourseFlag;
        private String stcode;
        private String stname;
        private String sex;
        /**
         * Kept as a String, like birthday and the other numeric-looking values here, so callers
         * must parse it and handle null or non-numeric text themselves.
         */
        private String age;
        private String birthday;
        private String backup;
        private String ustatus;
        private String isPunchCard;
        /**
         * Raw text with no parsing or format check.
         */
        private String lastPunchInTime;
        /**
         * The only primitive field in this class, so it reads 0 when never set; its accessors are
         * getPunchCardNum and setPunchCardNum, not named after the field.
         */
        private int todayPunchCardNum;
        private String clastatus;
        private String nickname;
        /**
         * Separate from stphone below; the class keeps both and never copies one into the other.
         */
        private String phone;
        private String picurl;
        private String sfstatus;//是否是默认显示的学员。 01是默认显示，02是非默认显示。
        private String createuid;
        private String stphone;
        private String usercreatetime;
        private String uid;
        private String counttoday;
        /**
         * A count carried as a String, so it can be null or non-numeric; parse it before comparing
         * with zero.
         */
        private String familycnt;
        /**
         * A two-character text flag, so "01" and "1" are different values when compared as
         * strings.
         */
        private String editphoneflg;//只有家长端注册的用户供员工端编辑手机号标记 01:可编辑，02：不可编辑
        /**
         * May be null or empty for a student with no course entries; each element holds one
         * course's remaining money, remaining hours, expiry and payment record.
         */
        private List<ListpayBean> listpay;

        public String getAge() {
            return age;
        }

        public String getBackup() {
            return backup;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBuyCourseFlag() {
            return buyCourseFlag;
        }

        public String getClastatus() {
            return clastatus;
        }

        public String getCounttoday() {
            return counttoday;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getEditphoneflg() {
            return editphoneflg;
        }

        public String getFamilycnt() {
            return familycnt;
        }

        public String getIsPunchCard() {
            return isPunchCard;
        }

        public String getLastPunchInTime() {
            return lastPunchInTime;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<ListpayBean> getListpay() {
            return listpay;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicurl() {
            return picurl;
        }

        /**
         * Returns todayPunchCardNum; the getter drops the "today" part of the field name, so a
         * search for the field name will not find its callers.
         */
        public int getPunchCardNum() {
            return todayPunchCardNum;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Compare as text with the two values noted at the field, for example
         * "01".equals(getSfstatus()), which also gives false rather than throwing when the value
         * is null.
         */
        public String getSfstatus() {
            return sfstatus;
        }

        public String getStcode() {
            return stcode;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getStphone() {
            return stphone;
        }

        public String getSystid() {
            return systid;
        }

        public String getUid() {
            return uid;
        }

        public String getUsercreatetime() {
            return usercreatetime;
        }

        public String getUstatus() {
            return ustatus;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBuyCourseFlag(String buyCourseFlag) {
            this.buyCourseFlag = buyCourseFlag;
        }

        public void setClastatus(String clastatus) {
            this.clastatus = clastatus;
        }

        public void setCounttoday(String counttoday) {
            this.counttoday = counttoday;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setEditphoneflg(String editphoneflg) {
            this.editphoneflg = editphoneflg;
        }

        public void setFamilycnt(String familycnt) {
            this.familycnt = familycnt;
        }

        public void setIsPunchCard(String isPunchCard) {
            this.isPunchCard = isPunchCard;
        }

        public void setLastPunchInTime(String lastPunchInTime) {
            this.lastPunchInTime = lastPunchInTime;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show here too.
         */
        public void setListpay(List<ListpayBean> listpay) {
            this.listpay = listpay;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Writes todayPunchCardNum, the value read by getPunchCardNum.
         */
        public void setPunchCardNum(int todayPunchCardNum) {
            this.todayPunchCardNum = todayPunchCardNum;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSfstatus(String sfstatus) {
            this.sfstatus = sfstatus;
        }

        public void setStcode(String stcode) {
            this.stcode = stcode;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsercreatetime(String usercreatetime) {
            this.usercreatetime = usercreatetime;
        }

        public void setUstatus(String ustatus) {
            this.ustatus = ustatus;
        }

        /**
         * One course entry of a student; money values are strings while remaining hours are a
         * boxed Double, so each needs its own null and parse handling.
         */
        public static class ListpayBean implements Serializable {

            private String stid;//课程学员关联uid
            private String alllastmoney;//剩余金额
            /**
             * The inner StdpayBean has its own stdid; the two are stored separately and nothing
             * here keeps them equal.
             */
            private String stdid;
            /**
             * Text, like alllastmoney, so totals or comparisons need parsing first.
             */
            private String allmoney;//学员课程的总价值
            private String claname;//课程名字
            /**
             * A boxed Double: it is null when never set, and assigning it to a double then unboxes
             * it and throws NullPointerException.
             */
            private Double alllasthour;//剩余课时（次时就是次数）
            /**
             * Only a wrapper; the payment record itself sits one level deeper, reached with
             * getStdpay().getStdpay().
             */
            private StdpayBeanX stdpay;
            /**
             * StdpayBean also has an endtime; the two are stored separately and nothing keeps them
             * in step.
             */
            private String endtime;//到期时间

            /**
             * Returns the boxed value, possibly null; check it before arithmetic.
             */
            public Double getAlllasthour() {
                return alllasthour;
            }

            public String getAlllastmoney() {
                return alllastmoney;
            }

            public String getAllmoney() {
                return allmoney;
            }

            public String getClaname() {
                return claname;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getStdid() {
                return stdid;
            }

            /**
             * Returns the wrapper, not the payment record; call getStdpay() on the result as well.
             */
            public StdpayBeanX getStdpay() {
                return stdpay;
            }

            public String getStid() {
                return stid;
            }

            /**
             * Accepts null, which getAlllasthour then returns as null.
             */
            public void setAlllasthour(Double alllasthour) {
                this.alllasthour = alllasthour;
            }

            public void setAlllastmoney(String alllastmoney) {
                this.alllastmoney = alllastmoney;
            }

            public void setAllmoney(String allmoney) {
                this.allmoney = allmoney;
            }

            public void setClaname(String claname) {
                this.claname = claname;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setStdid(String stdid) {
                this.stdid = stdid;
            }

            public void setStdpay(StdpayBeanX stdpay) {
                this.stdpay = stdpay;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            /**
             * Holds nothing but one StdpayBean under the same name stdpay, so the payment record
             * sits two stdpay levels below ListpayBean; either level may be null.
             */
            public static class StdpayBeanX implements Serializable {

                private StdpayBean stdpay;

                /**
                 * Returns the payment record, or null when none was set.
                 */
                public StdpayBean getStdpay() {
                    return stdpay;
                }

                public void setStdpay(StdpayBean stdpay) {
                    this.stdpay = stdpay;
                }

                /**
                 * Every field is a String, including amounts such as actualmoney, shouldmoney,
                 * addmoney and everycost and hour values such as allhour and lasthour, so any sum
                 * or comparison needs parsing and a plan for null or malformed text.
                 */
                public static class StdpayBean implements Serializable {

                    /**
                     * stid, stdid, claname, endtime, createuid and backup also appear in outer
                     * classes; each copy is stored on its own and nothing keeps them equal.
                     */
                    private String stid;
                    private String actualmoney;
                    private String stdid;
                    private String delflg;
                    private String everycost;
                    private String pname;
                    private String createtime;
                    private String alllargess;
                    private String cilid;
                    private String paytime;
                    private String addmoneyexp;
                    /**
                     * Text here, while ListpayBean.alllasthour is a Double; converting with
                     * Double.parseDouble throws NumberFormatException on malformed text and
                     * NullPointerException on null.
                     */
                    private String lasthour;
                    private String largess;
                    private String status;
                    private String addmoney;
                    private String starttime;
                    private String shouldmoney;
                    private String orgid;
                    private String createuid;
                    private String allhour;
                    private String backup;
                    private String attendstatus;
                    private String type;
                    private String claname;
                    private String warnline;
                    private String ttname;
                    private String typesign;
                    private String pmethod;
                    private String endtime;
                    private String ststatus;
                    private String usestatus;
                    private String cause;

                    public String getActualmoney() {
                        return actualmoney;
                    }

                    public String getAddmoney() {
                        return addmoney;
                    }

                    public String getAddmoneyexp() {
                        return addmoneyexp;
                    }

                    public String getAllhour() {
                        return allhour;
                    }

                    public String getAlllargess() {
                        return alllargess;
                    }

                    public String getAttendstatus() {
                        return attendstatus;
                    }

                    public String getBackup() {
                        return backup;
                    }

                    public String getCause() {
                        return cause;
                    }

                    public String getCilid() {
                        return cilid;
                    }

                    public String getClaname() {
                        return claname;
                    }

                    public String getCreatetime() {
                        return createtime;
                    }

                    public String getCreateuid() {
                        return createuid;
                    }

                    public String getDelflg() {
                        return delflg;
                    }

                    public String getEndtime() {
                        return endtime;
                    }

                    public String getEverycost() {
                        return everycost;
                    }

                    public String getLargess() {
                        return largess;
                    }

                    public String getLasthour() {
                        return lasthour;
                    }

                    public String getOrgid() {
                        return orgid;
                    }

                    public String getPaytime() {
                        return paytime;
                    }

                    public String getPmethod() {
                        return pmethod;
                    }

                    public String getPname() {
                        return pname;
                    }

                    public String getShouldmoney() {
                        return shouldmoney;
                    }

                    public String getStarttime() {
                        return starttime;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getStdid() {
                        return stdid;
                    }

                    public String getStid() {
                        return stid;
                    }

                    public String getStstatus() {
                        return ststatus;
                    }

                    public String getTtname() {
                        return ttname;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getTypesign() {
                        return typesign;
                    }

                    public String getUsestatus() {
                        return usestatus;
                    }

                    public String getWarnline() {
                        return warnline;
                    }

                    public void setActualmoney(String actualmoney) {
                        this.actualmoney = actualmoney;
                    }

                    public void setAddmoney(String addmoney) {
                        this.addmoney = addmoney;
                    }

                    public void setAddmoneyexp(String addmoneyexp) {
                        this.addmoneyexp = addmoneyexp;
                    }

                    public void setAllhour(String allhour) {
                        this.allhour = allhour;
                    }

                    public void setAlllargess(String alllargess) {
                        this.alllargess = alllargess;
                    }

                    public void setAttendstatus(String attendstatus) {
                        this.attendstatus = attendstatus;
                    }

                    public void setBackup(String backup) {
                        this.backup = backup;
                    }

                    public void setCause(String cause) {
                        this.cause = cause;
                    }

                    public void setCilid(String cilid) {
                        this.cilid = cilid;
                    }

                    public void setClaname(String claname) {
                        this.claname = claname;
                    }

                    public void setCreatetime(String createtime) {
                        this.createtime = createtime;
                    }

                    public void setCreateuid(String createuid) {
                        this.createuid = createuid;
                    }

                    public void setDelflg(String delflg) {
                        this.delflg = delflg;
                    }

                    public void setEndtime(String endtime) {
                        this.endtime = endtime;
                    }

                    public void setEverycost(String everycost) {
                        this.everycost = everycost;
                    }

                    public void setLargess(String largess) {
                        this.largess = largess;
                    }

                    public void setLasthour(String lasthour) {
                        this.lasthour = lasthour;
                    }

                    public void setOrgid(String orgid) {
                        this.orgid = orgid;
                    }

                    public void setPaytime(String paytime) {
                        this.paytime = paytime;
                    }

                    public void setPmethod(String pmethod) {
                        this.pmethod = pmethod;
                    }

                    public void setPname(String pname) {
                        this.pname = pname;
                    }

                    public void setShouldmoney(String shouldmoney) {
                        this.shouldmoney = shouldmoney;
                    }

                    public void setStarttime(String starttime) {
                        this.starttime = starttime;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setStdid(String stdid) {
                        this.stdid = stdid;
                    }

                    public void setStid(String stid) {
                        this.stid = stid;
                    }

                    public void setStstatus(String ststatus) {
                        this.ststatus = ststatus;
                    }

                    public void setTtname(String ttname) {
                        this.ttname = ttname;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setTypesign(String typesign) {
                        this.typesign = typesign;
                    }

                    public void setUsestatus(String usestatus) {
                        this.usestatus = usestatus;
                    }

                    public void setWarnline(String warnline) {
                        this.warnline = warnline;
                    }
                }
            }
        }
    }
}
