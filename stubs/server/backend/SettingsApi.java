// Part of the backend stand-in (stubs/server): the endpoints of settings and account (L1-L4, L6).
package backend;

final class SettingsApi {

    static void register(BackendServer s) {
    }
}
