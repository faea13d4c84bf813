// Stand-in for Amap location (com.amap.api.location): the client settings this app sets.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy, Battery_Saving
    }

    boolean onceLatest;
    long interval = 2000;

    /** Accepted and ignored: every provider's last fix is used whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** One report only, instead of one every interval. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLatest) {
        this.onceLatest = onceLatest;
        return this;
    }

    /** Milliseconds between reports. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Accepted and ignored: this stand-in does no Wi-Fi scanning. */
    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        return this;
    }
}
