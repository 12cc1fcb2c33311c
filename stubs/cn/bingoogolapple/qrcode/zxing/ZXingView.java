// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode.zxing): the version whose
// API the app calls (1.3) is not on Maven Central. Searches preview frames with ZXing (served).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.PlanarYUVLuminanceSource;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processData(byte[] data, int width, int height, boolean onlyScanBoxArea) {
        int left = 0;
        int top = 0;
        int w = width;
        int h = height;
        if (onlyScanBoxArea) {
            // The centred square two thirds of the shorter side, as the scan box shows it.
            int side = Math.min(width, height) * 2 / 3;
            left = (width - side) / 2;
            top = (height - side) / 2;
            w = side;
            h = side;
        }
        try {
            return QRCodeDecoder.decode(new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
