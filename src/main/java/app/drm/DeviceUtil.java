package app.drm;

import device.DeviceInfoProvider;
import common.Constants;

/**
 * Holds static device checks, evaluated once at class load.
 */
public abstract class DeviceUtil implements DeviceInfoProvider {
    /** Whether the device is an Amazon Fire Television. */
    public static final boolean IS_FIRE_TV =
      "Amazon".equals(Constants.MANUFACTURER)
      && ("AFTM".equals(Constants.MODEL) || "AFTB".equals(Constants.MODEL));
}
