// Part of the backend stand-in (stubs/server): the endpoints of authentication (K1-K3).
package backend;

final class AuthApi {

    static void register(BackendServer s) {
    }
}
