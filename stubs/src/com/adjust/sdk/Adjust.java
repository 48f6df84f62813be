// Stand-in for the Adjust SDK (not served by Maven Central): only the members the app calls.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the events it is given (there is no attribution service here). */
public final class Adjust {
    private static final List<AdjustEvent> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    /**
     * Kept and logged here; the Adjust SDK sends events to its servers.
     */
    public static void trackEvent(AdjustEvent event) {
        if (event == null) {
            return;
        }
        TRACKED.add(event);
        Log.i("Adjust", "trackEvent " + event);
    }

    /** The events tracked so far, oldest first. */
    public static List<AdjustEvent> trackedEvents() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }
}
