// Stand-in for ShareSDK's CustomPlatform (share SDK, not served): a platform an app adds itself.
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {
}
