// Part of the backend stand-in (stubs/server): the endpoints of points shop and orders (J1-J4).
package backend;

final class ShopApi {

    static void register(BackendServer s) {
    }
}
