// Stand-in for Google Play services' FusedLocationProviderClient (the fused location service is a
// device service that Robolectric lacks): it answers from the platform LocationManager, the last
// known GPS fix, else the network one, and hands updates of the GPS provider to the callback.
// The Tasks it returns are play-services-tasks' real ones.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return Tasks.forResult(location);
    }

    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationListener listener = new LocationListener() {
            int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (++delivered >= request.numUpdates) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.fastestInterval, 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
