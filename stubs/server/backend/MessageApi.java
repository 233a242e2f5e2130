// Part of the backend stand-in (stubs/server): the endpoints of messages tab (G1-G5).
package backend;

final class MessageApi {

    static void register(BackendServer s) {
    }
}
