// Stand-in for the Baidu Location SDK (native, keyed and online; not served), so that the app's code runs:
// start() reports one fix, the place set in stubs/res/values/stub_location.xml, to every registered
// listener on the main thread, unless stop() comes first. Only the members the app calls.
package com.baidu.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.hz.bluecollar.R;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                Resources res = mContext.getResources();
                BDLocation location = new BDLocation(
                        Double.parseDouble(res.getString(R.string.stub_location_latitude)),
                        Double.parseDouble(res.getString(R.string.stub_location_longitude)),
                        Float.parseFloat(res.getString(R.string.stub_location_radius)),
                        mOption.coorType,
                        mOption.isNeedAddress ? res.getString(R.string.stub_location_address) : null,
                        mOption.isNeedAddress ? res.getString(R.string.stub_location_city) : null);
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
