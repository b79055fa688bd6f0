/*
 * Subtype of CNetException with the same two constructors, so callers can catch it apart from its
 * parent.
 */
package com.lorvalix.ucardsdk.pushclient.exception;

public class CNetManagerException extends CNetException {
	public CNetManagerException(String message) {
		super(message);
	}

	public CNetManagerException(String message, Exception e) {
		super(message, e);
	}
}
