/*
 * Holds process-wide static state for a BusManager: a pending-object list, a delegate that starts
 * as null, and an enum sorting objects into bundle, intent, bus callback or unsupported.
 */
package com.lorvalix.sdk.bus;

import java.util.ArrayList;

import unnamed.BusManager;

public final class BusManagerImpl implements BusManager {
    enum ObjectType {
        UNSUPPORT, BUNDLE, INTENT, BUSCALLBACK
    }

    private static ArrayList<Object> pendingObjects = new ArrayList<>();
    private static BusManager delegate = null;
}
