/*
 * Stand-in for Fabric, which no registry here serves: only what the app calls. It keeps the kits
 * it is given and starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
