package com.ixratia.ucar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * Robolectric gives each broadcast queued for one receiver the same (latest) pending result, so
 * when two arrive between idles (push messages, the push service's state broadcasts) the second
 * finishes it again and fails; on a device each broadcast has its own. This finishes it once.
 */
@Implements(BroadcastReceiver.class)
public class ShadowQueuedBroadcastReceiver extends ShadowBroadcastReceiver {
  @RealObject private BroadcastReceiver real;

  @Override
  public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
    BroadcastReceiver.PendingResult pending = real.getPendingResult();
    if (pending != null && ((ShadowBroadcastPendingResult) Shadow.extract(pending)).getFuture().isDone()) {
      real.setPendingResult(null);
    }
    super.onReceive(context, intent, abort);
  }
}
