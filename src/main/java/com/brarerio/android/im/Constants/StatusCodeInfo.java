/*
 * Turns an integer login status code into a Chinese description for display. Codes 0 to 11 each
 * have their own text, and codes 7 and 8 share one.
 */
package com.brarerio.android.im.Constants;

public class StatusCodeInfo {

      public static String getLoginInfo(int statusCode) {
          // This default is kept when no case matches. An unknown code such as 12 or -1 returns
          // the plain not-logged-in text, which differs from the text for code 1.
          String status = "未登录";
          switch (statusCode) {
              case 0:
                  status = "未定义";
                  break;
              case 1:
                  status = "未登录/登录失败";
                  break;
              case 2:
                  status = "网络连接已断开";
                  break;
              case 3:
                  status = "正在连接服务器";
                  break;
              case 4:
                  status = "正在登录中";
                  break;
              case 5:
                  status = "正在同步数据";
                  break;
              case 6:
                  status = "已成功登录";
                  break;
              case 7:
              // Code 7 falls through to code 8, so both give the kicked-by-another-device message.
              case 8:
                  status = "被其他端的登录踢掉";
                  break;
              case 9:
                  status = "被服务器禁止登录";
                  break;
              case 10:
                  status = "客户端版本错误";
                  break;
              case 11:
                  status = "用户名或密码错误";
                  break;
          }
          return status;
      }
}
