// Part of the backend stand-in (stubs/server): the endpoints of live rooms, taking part and hosting (D6-D15).
package backend;

final class LiveHostApi {

    static void register(BackendServer s) {
    }
}
