package com.telmerio.vls.app.location;

/**
 * Injection entry point that HiltLocationService.inject() calls with itself cast to
 * LocationForegroundService.
 */
public interface LocationServiceComponent {
  void injectLocationForegroundService(LocationForegroundService locationForegroundService);
}
