/*
 * Four request priority constants, declared in the order LOW, NORMAL, HIGH, IMMEDIATE.
 */
package com.lorvalix.sdk.http;

public enum HttpPriority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
