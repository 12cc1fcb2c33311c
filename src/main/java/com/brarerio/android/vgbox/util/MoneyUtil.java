/*
 * Validates and formats money strings and computes Alipay withdrawal fees in tiers: a flat 2.00 up
 * to 1336.66, 0.15% up to 16663.33, and a flat 25.00 below 50000. The fee logic exists both as
 * double/String helpers (moneyPoundage, alipayMoney) and as BigDecimal helpers (moneyDPoundage,
 * comparePoundage); the withdraw methods back the fee out of a balance by dividing by 1.0015.
 * moneyFormat truncates to two decimals and is what the String helpers format with.
 */
package com.brarerio.android.vgbox.util;

import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyUtil {

    /**
     * 校验金额
     */
    public static boolean checkMoney(String money) {
        // Up to ten integer digits with no leading zero, or a lone 0, then optionally a bare dot
        // or one or two decimals: "12.", "0.5" and "9.99" match; "012" and "1.234" do not.
        Pattern pattern = Pattern.compile("^([1-9]\\d{0,9}|0)([.]?|(\\.\\d{1,2})?)$");
        Matcher matcher = pattern.matcher(money);
        return matcher.matches();
    }

    /**
     * 判断提现金额大于0
     */
    public static boolean checkGreaterThanZero(String money) {
        // Empty input and text Double cannot parse both count as not greater than zero.
        if (StringUtils.isEmptyString(money))
            return false;
        boolean isGreaterThanZero = false;
        try {
            Double amount = Double.valueOf(Double.parseDouble(money));
            if (amount > 0) {
                isGreaterThanZero = true;
            }
        } catch (NumberFormatException e) {
            isGreaterThanZero = false;
        }
        return isGreaterThanZero;
    }

    /*
    支付宝提现规则：
    1336.66元以内（含1336.66）：2元
    1336.67元-16663.33元（含）：提现金额×0.15%
    16663.34元-50000元（不含50000）：25元
     */

    //支付宝每笔提现手续费 - 充值： 2元 < 交易金额 ≤ 25元
    public static Double alipayDMoney(Double money) {
        // Amount plus its tiered fee, e.g. 1000 gives 1002.0.
        return moneyDPoundage(BigDecimal.valueOf(money)).add(BigDecimal.valueOf(money)).doubleValue();
    }

    //支付宝每笔提现手续费 - 充值
    public static BigDecimal moneyDPoundage(BigDecimal amount) {
        BigDecimal min1 = BigDecimal.valueOf(1336.66);
        BigDecimal min2 = BigDecimal.valueOf(16663.34);
        BigDecimal max2 = BigDecimal.valueOf(50000.0);
        BigDecimal min3 = BigDecimal.valueOf(1336.67);
        BigDecimal max3 = BigDecimal.valueOf(16663.33);
        BigDecimal special = BigDecimal.valueOf(2.0);
        BigDecimal common = BigDecimal.valueOf(25.0);
        BigDecimal poundage;
        // Tiers are tested low, high, then middle; amounts outside all of them, including zero,
        // negatives, 50000 and above, and values between 1336.66 and 1336.67 such as 1336.665, get
        // a zero fee.
        if (amount.compareTo(BigDecimal.ZERO) > 0 && amount.compareTo(min1) <= 0){
            poundage = special;
        } else if (amount.compareTo(min2) >= 0 && amount.compareTo(max2) < 0){
            poundage = common;
        } else if (amount.compareTo(min3) >= 0 && amount.compareTo(max3) <= 0){
            // Rounding mode 4 is ROUND_HALF_UP: 10000 gives 15.00.
            poundage = amount.multiply(BigDecimal.valueOf(0.0015)).setScale(2,4);
        } else {
            poundage = BigDecimal.ZERO;
        }
        Debug.log("MoneyUtil","计算手续费" + poundage.doubleValue());
        return poundage;
    }

    //支付宝每笔提现手续费
    public static String alipayMoney(Double money) {
        // Outside every tier moneyPoundage returns "", which counts as no fee here.
        String poundage = moneyPoundage(money);
        // E.g. 1000.0 + 2.0 is "1002.0", which moneyFormat turns into "1002.00".
        String sum = money + (TextUtils.isEmpty(poundage) ? 0 : Double.parseDouble(poundage)) + "";
        return moneyFormat(sum);
    }

    //支付宝每笔提现手续费
    public static String moneyPoundage(Double money) {
        String poundage = "";
        // Same tiers as moneyDPoundage but returns "" outside them; the middle tier's double
        // product goes through moneyFormat, so it is truncated rather than rounded.
        if (money.compareTo(Double.valueOf(0)) > 0 && money.compareTo(Double.valueOf(1336.66)) <= 0){
            poundage = "2.00";
        } else if (money.compareTo(Double.valueOf(1336.67)) >= 0 && money.compareTo(Double.valueOf(16663.33)) <= 0){
            double dou = money * 0.0015;
            poundage = moneyFormat(dou+"");
        } else if (money.compareTo(Double.valueOf(16663.34)) >= 0 && money.compareTo(Double.valueOf(50000)) < 0){
            poundage = "25.00";
        }
        return poundage;
    }

    public static BigDecimal comparePoundage(BigDecimal money){
        BigDecimal min1 = new BigDecimal("2.00");
        // 0.15% rounded half up, then clamped to 2.00..25.00: 1000 gives 1.50 raised to 2.00,
        // 20000 gives 30.00 capped at 25.00.
        BigDecimal currentPoundage = money.multiply(new BigDecimal("0.0015")).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (currentPoundage.compareTo(min1) == -1){
            currentPoundage = min1;
        }else if (currentPoundage.compareTo(new BigDecimal("25.00")) ==1){
            currentPoundage = new BigDecimal("25.00");
        }
        return currentPoundage;
    }

    /**
     * 提现金额的格式化
     *
     * @param moneyStr
     *            金额
     * @return
     */
    public static String moneyFormat(String moneyStr) {
        StringBuffer buffer = new StringBuffer();
        if (moneyStr == null) {
            return "0.00";
        }

        // Stripping leading zeros turns "007" into "7" and so "7.00", and "0.5" into ".5", which
        // the final step turns into "0.50"; an all-zero string ends up as "0.00".
        while (moneyStr.startsWith("0")) {
            moneyStr = moneyStr.substring(1);
        }

        // 获取小数点的位置
        int index = moneyStr.indexOf(".");
        // 如果没有小数点，那么肯定就是整数
        if (index == -1) {
            return (moneyStr.isEmpty() ? "0" : moneyStr) + ".00";
        }
        // 拼装区间内的钱
        String moneyBef = moneyStr.substring(0, index);
        // 小数点后的小数位置前两位是十分位/百分位
        String moneyAfter = moneyStr.substring(index + 1);

        // 小数点后只有一位数字的就补全.00
        if (moneyAfter.length() == 1) {
            moneyAfter = moneyAfter + "0";
        } else if (moneyAfter.length() > 2) {
            // Extra decimals are cut, not rounded: "2.257" gives "2.25". A trailing dot with no
            // digits after it is kept, so "5." returns "5.".
            moneyAfter = moneyAfter.substring(0, 2);
        }
        buffer.append(moneyBef);
        buffer.append(".");
        buffer.append(moneyAfter);

        if (buffer.toString().startsWith(".")){
            buffer.insert(0,"0");
        }

        return buffer.toString();
    }

    /**
     *
     * @param s
     * @return true 当前输入符合规则，false当前输入不符合规则
     */
    public static boolean isConformRules(String s){
        if (TextUtils.isEmpty(s))
            return false;

        //输入的数字中包括.
            if (s.contains(".")) {
                //第一位是否是.
                if (s.startsWith(".")) {
                    return false;
                }

                    //首个字符是否为 0
                    if (s.startsWith("0")) {
                        //获取第一次出现的地址
                        int indexOfZero = s.indexOf("0");
                        //计算0 和 . 是否是相邻的
                        int value = s.indexOf(".") - indexOfZero;
                        // s starts with "0", so indexOfZero is 0 and the dot must sit right after
                        // it: "0.5" passes, "00.5" fails, and "0." is rejected too.
                        if (value != 1) {
                            return false;
                        } else if (TextUtils.equals("0.",s)) {
                            return false;
                        }

                    }
                    //未包括. 的判断规则
                } else if (!s.contains(".")) {
                        // Without a dot any leading zero fails, including "0" itself; "12" passes.
                        if (s.startsWith("0")) {
                            return false;
                    }

            }
            // Only the leading characters are checked, so "1.2.3" passes.
            return true;
    }

    /**
     * 去掉数字开始位置的0 的处理方法
     *
     * @param price 价格
     * @return 优化过后的价格
     */
    public static String handleStartZero(String price) {

        // A trailing dot is dropped first, so "12." becomes "12".
        if (price.endsWith(".")){
            price = price.substring(0,price.lastIndexOf("."));

        }

        if (price.startsWith("0.")) {
            return price;
        }

        if (price.startsWith("0")) {
            //表示以0开头但不是以0.开头,或者只有一位0
            if (price.length() == 1 || price.startsWith("0.")){
                return price;
            }
            StringBuilder sb = new StringBuilder();
            int index = 0;
            // Advances index past leading zeros but stops on the zero right before a dot: "007"
            // gives "7", "00.5" gives "0.5", and "000" gives "0".
            for (int i = 0; i < price.trim().length() - 1; i++) {
                if (price.charAt(i) == '0') {
                    index = i + 1;
                    if (price.charAt(index) == '.') {
                        index -= 1;
                        break;
                    }
                }else break;
            }
            if (index >= 0){
                sb.append(price.substring(index));
            }else {
                sb.append(price);
            }

            price = sb.toString();
        }else if (price.startsWith(".")){   //以.开头
            // A lone leading dot gets a zero, ".5" becomes "0.5"; with more dots only the first
            // character is removed, ".5.3" becomes "5.3".
            if(price.lastIndexOf(".") == 0){  //只有一个.
                price = "0" + price;
            }else {
                price = price.substring(1);
            }
        }
        return price;
    }

    //支付宝个人提现手续费（收取提现金额的0.15%）2元 <= 交易金额 <= 25元故在交易金额和对应的手续费相加时，如果手续费低于2元，按照2元计算，如果手续费高于25元，按照25元计算

    /**
     * 根据余额计算扣除手续费后实际提出的金额
     */
      //支付宝提现金额理论金额
    public static Double alipayWithDraw(BigDecimal money){
        Debug.log("MoneyUtil","余额" + money.doubleValue());
        // Dividing by 1.0015 and rounding up to two decimals gives the amount whose 0.15% fee fits
        // in the balance. Example: 1001.50 gives 1000.00, whose fee 1.50 is raised to 2.00, so
        // 999.50 is returned.
        BigDecimal srcMoney = money.divide(BigDecimal.valueOf(1.0015),2, BigDecimal.ROUND_UP);//除以1.0015
        Debug.log("MoneyUtil","理论提现金额" + srcMoney.doubleValue());
        //按理论提现金额计算实际手续费
        BigDecimal actPou = comparePoundage(srcMoney);
        Debug.log("MoneyUtil","实际手续费" + actPou.doubleValue());
        //接下来计算实际提出来的金额
        BigDecimal realSrcMoney = money.subtract(actPou);
        Debug.log("MoneyUtil","实际提出金额" + realSrcMoney.doubleValue());
        return realSrcMoney.doubleValue();
    }

    //全部提现
    public static Double alipayWithDrawAll(BigDecimal money){
        // Rounds half down here and uses moneyDPoundage's tiers instead of comparePoundage's
        // clamp. 10015 gives 10000.00 with fee 15.00, which fits exactly, so 10000.0 is returned.
        BigDecimal bigMoney = money.divide(BigDecimal.valueOf(1.0015), 2, BigDecimal.ROUND_HALF_DOWN);
        BigDecimal poundage = moneyDPoundage(bigMoney);
        // -1.0 signals that amount plus fee exceeds the balance: 1001.50 gives 1000.00 plus a 2.00
        // fee, which is more than the balance.
        if (bigMoney.add(poundage).compareTo(money) > 0){
            return -1.0;
        }else {
            return bigMoney.setScale(2).doubleValue();
        }
    }
}
