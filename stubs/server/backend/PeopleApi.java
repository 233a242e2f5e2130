// Part of the backend stand-in (stubs/server): the endpoints of personal pages, follows, gifts to users, reports, blacklist (C1-C5).
package backend;

final class PeopleApi {

    static void register(BackendServer s) {
    }
}
