/*
 * Holds a user's account response: the total balance, a transfer-password flag, the
 * per-payment-type accounts, and three nested records for the organisation user, the boss's
 * contact details and identity authentication. Every nested type is Serializable, which Java
 * serialization requires of each object reachable from a serialized AccountInfo. Fields are public
 * and the getters return them unchanged, so reading either way gives the same value.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AccountInfo extends ResponseData implements Serializable {
    public AccountInfoBean accountInfo;

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public static class AccountInfoBean implements Serializable {
        /**
         * Kept as text, unlike the per-account money below, so callers must parse it before doing
         * arithmetic.
         */
        public String accountMoney;
        /**
         * A string flag rather than a boolean; nothing here checks its values.
         */
        public String havetransferpassword;
        public List<AccountListBean> accountList;
        public OrguserBean orguser;
        public BossInfoBean bossInfo;
        public Authentication authentication;

        public String getAccountMoney() {
            return accountMoney;
        }

        public String getHavetransferpassword() {
            return havetransferpassword;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        /**
         * The only setter in AccountInfoBean; it lets callers replace the list after the object is
         * built.
         */
        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        public OrguserBean getOrguser() {
            return orguser;
        }

        public BossInfoBean getBossInfo() {
            return bossInfo;
        }

        public Authentication getAuthentication() {
            return authentication;
        }

        /**
         * Has the same seven fields as the top-level AccountListBean class, but it is a separate
         * type, so instances of the two cannot be used in place of each other.
         */
        public static class AccountListBean implements Serializable {
            public String paytype;
            public String account;
            public String accountpicurl;
            public String accountname;
            /**
             * Boxed Double, so it can be null, and unboxing a null money or transfermoney throws
             * NullPointerException.
             */
            public Double money;
            public Double transfermoney;
            public String dealnumber;

            public String getPaytype() {
                return paytype;
            }

            public String getAccount() {
                return account;
            }

            public String getAccountpicurl() {
                return accountpicurl;
            }

            public String getAccountname() {
                return accountname;
            }

            public Double getMoney() {
                return money;
            }

            public Double getTransfermoney() {
                return transfermoney;
            }

            public String getDealnumber() {
                return dealnumber;
            }
        }

        public static class BossInfoBean implements Serializable {
            public String uname;
            public String phone;
            public String picurl;

            public String getUname() {
                return uname;
            }

            public String getPhone() {
                return phone;
            }

            public String getPicurl() {
                return picurl;
            }
        }

        public static class Authentication implements Serializable {
            /**
             * Three image URL strings, then the real name and the identity number, all stored as
             * received.
             */
            public String urlhold;
            public String urlpositive;
            public String urlback;
            public String realName;
            public String iDnumber;

            public String getUrlhold() {
                return urlhold;
            }

            public String getUrlpositive() {
                return urlpositive;
            }

            public String getUrlback() {
                return urlback;
            }

            public String getRealName() {
                return realName;
            }

            public String getIDnumber() {
                return iDnumber;
            }
        }

        /**
         * Two string fields, rid and ridchildren, readable only through getters or the public
         * fields.
         */
        public static class OrguserBean implements Serializable {
            public String rid;
            public String ridchildren;

            public String getRid() {
                return rid;
            }

            public String getRidchildren() {
                return ridchildren;
            }
        }
    }
}
