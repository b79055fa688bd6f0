/*
 * Checked exception for network client errors, carrying a message and optionally its cause.
 */
package com.lorvalix.ucardsdk.pushclient.exception;

public class CNetException extends Exception {
	public CNetException(String message) {
		super(message);
	}

	public CNetException(String message, Exception e) {
		super(message, e);
	}
}
