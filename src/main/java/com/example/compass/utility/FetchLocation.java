/*
 * Finds the device location once per getLocation call. It listens to the GPS and network providers
 * and hands the first fix to the caller's LocationResult. If no fix comes, a timer later reports
 * the newest last known fix, or null. One shared instance holds the LocationManager, callback,
 * provider flags and timer, so a later call replaces the callback and cancels the earlier
 * fallback.
 */
package com.example.compass.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class FetchLocation {

    /**
     * Created lazily by getInstance and shared by every caller, so its fields persist between
     * calls.
     */
    private static FetchLocation fetchLocation;
    Timer timer1;
    LocationManager lm;
    LocationResult locationResult;
    boolean gps_enabled = false;
    boolean network_enabled = false;

    public static FetchLocation getInstance() {
        if (fetchLocation == null) {
            fetchLocation = new FetchLocation();
        }
        return fetchLocation;
    }

    // The LocationResult callback passes the found location back to the caller.
    public boolean getLocation(Context context, LocationResult result) {
        locationResult = result;
        // The LocationManager is cached from the first context given, and later calls reuse it.
        if (lm == null)
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            // If this check throws, the flag keeps its value from the previous call.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        // Returns false without registering listeners or a timer, so the callback is never invoked
        // in that case.
        if (!gps_enabled && !network_enabled)
            return false;

        if (gps_enabled) {
            try {
                // Zero minimum time and distance request every update the provider gives. A
                // SecurityException here is printed and the method carries on.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (network_enabled) {
            try {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // Falls back to the last known location if no update arrives within 5 seconds.
        if (timer1 != null)
            timer1.cancel();
        timer1 = new Timer();
        timer1.schedule(new GetLastLocation(), 5000);
        return true;
    }

    LocationListener locationListenerGps = new LocationListener() {
        public void onLocationChanged(Location location) {
            // The first fix from either provider cancels the fallback timer and unregisters both
            // listeners.
            timer1.cancel();
            locationResult.gotLocation(location);
            lm.removeUpdates(this);
            lm.removeUpdates(locationListenerNetwork);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    LocationListener locationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location location) {
            timer1.cancel();
            locationResult.gotLocation(location);
            lm.removeUpdates(this);
            lm.removeUpdates(locationListenerGps);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * This task runs on the Timer's own thread, so gotLocation may be called off the thread that
     * called getLocation.
     */
    public class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            lm.removeUpdates(locationListenerGps);
            lm.removeUpdates(locationListenerNetwork);

            Location net_loc = null, gps_loc = null;
            if (gps_enabled)
                gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (network_enabled)
                net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // When both fixes exist the newer wins: GPS at 1000 and network at 2000 gives the
            // network fix, and equal times also give the network fix.
            if (gps_loc != null && net_loc != null) {
                if (gps_loc.getTime() > net_loc.getTime())
                    locationResult.gotLocation(gps_loc);
                else
                    locationResult.gotLocation(net_loc);
                return;
            }

            if (gps_loc != null) {
                locationResult.gotLocation(gps_loc);
                return;
            }
            if (net_loc != null) {
                locationResult.gotLocation(net_loc);
                return;
            }
            // Neither provider had a last known fix, so the caller receives null and must handle
            // it.
            locationResult.gotLocation(null);
        }
    }

    public interface LocationResult {
        void gotLocation(Location location);
    }
}
