// Stand-in for ShareSDK's OnekeyShareTheme (share SDK, not served): the look of the share panel.
// Only the app's own theme is here; it is found by its class name, as it lives in the app.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    VGBOX("cn.sharesdk.onekeyshare.themes.vgbox.VgBoxTheme");

    private final String implClassName;

    OnekeyShareTheme(String implClassName) {
        this.implClassName = implClassName;
    }

    public OnekeyShareThemeImpl getImpl() {
        try {
            return (OnekeyShareThemeImpl) Class.forName(implClassName).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + implClassName, e);
        }
    }
}
