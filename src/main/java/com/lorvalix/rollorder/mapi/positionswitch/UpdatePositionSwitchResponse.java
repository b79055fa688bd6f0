package com.lorvalix.rollorder.mapi.positionswitch;

import java.io.Serializable;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class UpdatePositionSwitchResponse implements Serializable {
}
