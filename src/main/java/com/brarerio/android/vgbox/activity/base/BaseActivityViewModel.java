/*
 * Merges two LiveData sources, one of strings and one of maps, into the single baseLiveData
 * mediator, so an observer sees whichever source emitted last. addDataSource attaches each source
 * only if it already holds a non-null value. It keeps each attached source in a field so that
 * onCleared can detach it when the ViewModel is torn down. Any IllegalArgumentException raised
 * while adding a source is reported to the crash-reporting library instead of being thrown.
 */
package com.brarerio.android.vgbox.activity.base;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BaseActivityViewModel extends ViewModel {
    public MediatorLiveData<Object> baseLiveData = new MediatorLiveData<>();

    MutableLiveData<String> stringSource;

    MutableLiveData<Map> mapSource;

    /**
     * A source whose current value is null is skipped entirely, so a caller must set an initial
     * value before calling this for that source to be merged.
     */
    public void addDataSource(final MutableLiveData<String> stringSource, final MutableLiveData<Map> mapSource) {
        try {
            if (stringSource.getValue() != null) {
                this.stringSource = stringSource;
                baseLiveData.addSource(stringSource, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // A null emission detaches this source, and that null is still forwarded
                        // to baseLiveData as its last value.
                        if (s == null) {
                            baseLiveData.removeSource(stringSource);
                        }
                        baseLiveData.setValue(s);
                    }
                });
            }

            if (mapSource.getValue() != null) {
                this.mapSource = mapSource;
                baseLiveData.addSource(mapSource, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        if (map == null) {
                            baseLiveData.removeSource(mapSource);
                        }
                        baseLiveData.setValue(map);
                    }
                });
            }
        } catch (IllegalArgumentException e) {
            // MediatorLiveData.addSource throws IllegalArgumentException when the same source is
            // already attached with a different observer, which happens when this method is called
            // twice with the same source.
            CrashReport.postCatchedException(e);
        }

    }

    @Override
    protected void onCleared() {
        if (stringSource != null) {
            baseLiveData.removeSource(stringSource);
        }
        if (mapSource != null) {
            baseLiveData.removeSource(mapSource);
        }
        super.onCleared();
    }
}
