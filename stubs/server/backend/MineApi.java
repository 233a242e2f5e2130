// Part of the backend stand-in (stubs/server): the endpoints of mine tab (H1-H5).
package backend;

final class MineApi {

    static void register(BackendServer s) {
    }
}
