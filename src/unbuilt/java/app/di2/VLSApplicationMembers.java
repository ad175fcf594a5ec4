/*
 * Setters that write injected dependencies straight into VLSApplication, one field per method.
 * None of them checks for null, so a null argument is stored as is. Each setter writes a separate
 * field, so call order doesn't matter, and a second call overwrites the first value. The class is
 * in a different package from VLSApplication, so every target field must be public.
 */
package app.di2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telmerio.vls.VLSApplication;
import initializer.AppInitializer;
import session.SessionManager;
import support.SupportConfig;
import support.SupportService;

// Field injection for VLSApplication.
public final class VLSApplicationMembers {
    public static void injectAppInitializer(VLSApplication application, AppInitializer appInitializer) {
        application.appInitializer = appInitializer;
    }

    public static void injectSessionManager(VLSApplication application, SessionManager sessionManager) {
        application.sessionManager = sessionManager;
    }

    public static void injectSupportService(VLSApplication application, SupportService supportService) {
        application.supportService = supportService;
    }

    public static void injectObjectMapper(VLSApplication application, ObjectMapper objectMapper) {
        application.objectMapper = objectMapper;
    }

    public static void injectSupportConfig(VLSApplication application, SupportConfig supportConfig) {
        application.supportConfig = supportConfig;
    }
}
