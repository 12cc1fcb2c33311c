package com.brarerio.android.vgbox.activity.createshare.richeditor.uploader;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.api.Uploader;

import java.util.Map;

/**
 * Makes the uploads of the editors' pictures, through the app's HTTP client.
 */
public enum RxUploader {
    INSTANCE;

    /**
     * An upload of the file at filePath to url under partName, with the form fields params; id
     * names the picture in the editor.
     */
    public Uploader upload(String url, String partName, Map<String, String> params, String filePath, long id) {
        return new Uploader(RequestUtils.httpClient(), url, partName, params, filePath);
    }
}
