/*
 * Holds the IM library's connection settings: the long-connection URI, a connect timeout in
 * milliseconds, the HTTP base URL, the app token, the device token and the app name. Values are
 * filled through the nested Builder, which writes straight into one IMConfig and hands that same
 * object back from build(). GroupManagerImpl reads getHttpUrl() and getApptoken() to form each of
 * its requests.
 */
package com.telvotra.imlib.config;

public class IMConfig {
    private String imUri;//长连接地址
    /**
     * Defaults to 5000 milliseconds unless Builder.setConnectTimeout overrides it.
     */
    private int connectTimeOut = 5000;
    /**
     * Endpoint names are appended to this value by plain concatenation with no separator added, so
     * a trailing slash, if the server needs one, has to be part of this value.
     */
    private String httpUrl;
    private String apptoken;
    private String deviceToken;
    private String appName;

    public String getImUri() {
        return imUri;
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getApptoken() {
        return apptoken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * One of the two setters on the built object, so the device token and app name can still
     * change after build().
     */
    public void setDevicetoken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public static class Builder {
        /**
         * The only object this builder fills: each setter writes into it and build() returns it,
         * so a setter called after build() still changes the returned config.
         */
        private final IMConfig config = new IMConfig();

        public Builder setUri(String uri) {
            config.imUri = uri;
            return this;
        }

        public Builder setConnectTimeout(int millisSeconds) {
            config.connectTimeOut = millisSeconds;
            return this;
        }

        public Builder setHttpUrl(String httpUrl) {
            config.httpUrl = httpUrl;
            return this;
        }

        public Builder setAppToken(String token) {
            config.apptoken = token;
            return this;
        }

        public Builder setDeviceToken(String deviceToken) {
            config.deviceToken = deviceToken;
            return this;
        }

        public Builder setAppName(String appname){
            config.appName = appname;
            return this;
        }

        public IMConfig build() {
            return config;
        }
    }
}
