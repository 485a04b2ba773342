// Stand-in for Google Maps' CameraUpdate (the maps renderer can't run here): no map is drawn, so a
// camera move changes nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {
}
