// Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode.core): the version whose API
// the app calls (1.3) is not on Maven Central. It shows the camera's preview (android.hardware.
// Camera) under a scan box; while spotting, each preview frame is searched for a code by the
// subclass, and a found code goes to the delegate, as does a change between a dark and a light
// scene.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.RelativeLayout;

import java.io.IOException;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMINANCE = 60;

    protected Camera mCamera;
    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private final TextureView preview;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean spotting;
    private Boolean dark;
    private Thread decoding;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new TextureView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Scans for QR codes, the one style this stand-in has. */
    public void changeToScanQRCodeStyle() {
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    /** Opens the back camera and starts its preview; tells the delegate when it cannot. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no camera");
            }
            if (preview.getSurfaceTexture() != null) {
                mCamera.setPreviewTexture(preview.getSurfaceTexture());
            } else {
                preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (mCamera != null) {
                            try {
                                mCamera.setPreviewTexture(surface);
                            } catch (IOException ignored) {
                                // The preview shows nothing; frames still come.
                            }
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }
            mCamera.startPreview();
            if (spotting) {
                mCamera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException | IOException e) {
            stopCamera();
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Searches the next preview frames for a code until one is found. */
    public void startSpot() {
        // Unlike BGAQRCode, whose startSpot also starts the camera, this stub only marks spotting
        // and arms the next frame. No frame comes until startCamera runs, before or after this
        // call.
        spotting = true;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void stopSpot() {
        spotting = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!spotting || data == null || decoding != null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        tellBrightness(data, width, height);
        decoding = new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = processData(data, width, height, mScanBoxView.isOnlyDecodeScanBoxArea());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = null;
                        if (!spotting) {
                            return;
                        }
                        if (result != null) {
                            spotting = false;
                            if (mDelegate != null) {
                                mDelegate.onScanQRCodeSuccess(result);
                            }
                        } else if (mCamera != null) {
                            mCamera.setOneShotPreviewCallback(QRCodeView.this);
                        }
                    }
                });
            }
        }, "QRCodeView");
        decoding.start();
    }

    /** The mean of the frame's brightness bytes (the first width x height of an NV21 frame). */
    private void tellBrightness(byte[] data, int width, int height) {
        int pixels = Math.min(data.length, width * height);
        if (pixels == 0) {
            return;
        }
        long sum = 0;
        for (int i = 0; i < pixels; i += 16) {
            sum += data[i] & 0xff;
        }
        boolean isDark = sum / ((pixels + 15) / 16) < DARK_LUMINANCE;
        if (dark == null || dark != isDark) {
            dark = isDark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    /** The text of a code in a preview frame (NV21), or null. */
    protected abstract String processData(byte[] data, int width, int height, boolean onlyScanBoxArea);
}
