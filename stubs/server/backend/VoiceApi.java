// Part of the backend stand-in (stubs/server): the endpoints of voice rooms (E1-E2).
package backend;

final class VoiceApi {

    static void register(BackendServer s) {
    }
}
