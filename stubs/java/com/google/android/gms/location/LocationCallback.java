// Stand-in for Google Play services' LocationCallback (the fused location service is a device
// service that Robolectric lacks).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
