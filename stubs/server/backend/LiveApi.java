// Part of the backend stand-in (stubs/server): the endpoints of live rooms, watching (D1-D5).
package backend;

final class LiveApi {

    static void register(BackendServer s) {
    }
}
