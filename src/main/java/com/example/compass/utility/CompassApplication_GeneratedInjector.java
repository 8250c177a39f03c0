/*
 * Implemented by SingletonC, which uses this method to fill CompassApplication's injected fields.
 */
package com.example.compass.utility;

public interface CompassApplication_GeneratedInjector {
  void injectCompassApplication(CompassApplication compassApplication);
}
