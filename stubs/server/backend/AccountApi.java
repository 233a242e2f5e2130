// Part of the backend stand-in (stubs/server): the endpoints of start path, log-in, register, password reset, profile completion (A1-A5, L5).
package backend;

final class AccountApi {

    static void register(BackendServer s) {
    }
}
