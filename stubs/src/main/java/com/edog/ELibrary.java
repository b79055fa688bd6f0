/*
 * Stand-in for the outside string-protection library (com.edog.ELibrary). The app's classes call
 * getLibrary().i1(key) in their static blocks; this stand-in does nothing and decodes nothing.
 */
package com.edog;

public final class ELibrary {
  private static final ELibrary LIBRARY = new ELibrary();

  private ELibrary() {}

  public static ELibrary getLibrary() {
    return LIBRARY;
  }

  public void i1(String key) {}
}
