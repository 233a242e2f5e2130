// Part of the backend stand-in (stubs/server): the endpoints of home tab (B1-B10).
package backend;

final class HomeApi {

    static void register(BackendServer s) {
    }
}
