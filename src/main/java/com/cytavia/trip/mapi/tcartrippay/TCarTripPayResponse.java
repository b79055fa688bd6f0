package com.cytavia.trip.mapi.tcartrippay;

import java.io.Serializable;

/**
 * Has no fields; the caller reads only whether the payment went through.
 */
public class TCarTripPayResponse implements Serializable {
}
