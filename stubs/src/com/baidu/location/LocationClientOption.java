// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption: how LocationClient locates.
package com.baidu.location;

public class LocationClientOption {

    /**
     * The coordinate type asked for. The stand-in does no conversion: a fix is given as Android's LocationManager
     * gives it.
     */
    String coorType;
    /** Whether an address is wanted with each fix. The stand-in looks up no addresses. */
    boolean isNeedAddress;
    /** Whether GPS fixes may be used; without it only the network provider's fix is. */
    boolean openGps;
    /** Milliseconds between fixes; below 1000 the client locates once per start. */
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
