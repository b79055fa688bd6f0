package com.lorvalix.order.mapi.estimate;

/**
 * One line explaining a price surcharge: k is the label, v the value text, as a FeeDesc.
 */
public class FloatFactorDesc extends FeeDesc {
}
