/*
 * Holds a process-wide request queue and small request helpers. QueueHolder lazily builds one
 * queue per process through a synchronized getter and cancels every request in it as it is
 * created. ResponseCode maps named results to their integer codes.
 */
package com.lorvalix.base.network;

import android.content.Context;

import com.ixratia.minivolley.Request;

import unnamed.RequestQueue;
import unnamed.Volley;

public final class RequestUnit {
   
   public static final class QueueHolder {
       private static QueueHolder instance = null;
       public static synchronized QueueHolder getInstance(Context context) { return instance == null ? (instance = new QueueHolder(context)) : instance; }
       private QueueHolder(Context context) {
           // The queue is built from the application context so the singleton does not keep an
           // Activity alive. The field is still null while the constructor runs, so a new queue is
           // always created here.
           requestQueue = (requestQueue == null ? Volley.newRequestQueue(context.getApplicationContext(), -1) : requestQueue);
           if (requestQueue != null)
               requestQueue.cancelAll(new AcceptAllFilter());
       }
       public RequestQueue requestQueue;
   }
   
   
   /**
    * Matches every request, so cancelAll with this filter cancels all queued work.
    */
   static final class AcceptAllFilter implements RequestQueue.RequestFilter {
       @Override
       public final boolean apply(Request<?> request) { return true; }
   }
   
   public enum ResponseCode {
       CODE_ERROR_UID(-930), CODE_ERROR_REQUEST_QUICKY(-920), SUCCESS(1), CODE_ERROR_LOGIN(5), CODE_ERROR_API_NOT_SUPPORT(16);
       private int _value;
       private ResponseCode(int value) { this._value = value; }
       public final int value() { return _value; }
   }
   
}
