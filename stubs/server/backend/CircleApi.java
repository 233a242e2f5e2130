// Part of the backend stand-in (stubs/server): the endpoints of circle tab: moments (F1-F3).
package backend;

final class CircleApi {

    static void register(BackendServer s) {
    }
}
