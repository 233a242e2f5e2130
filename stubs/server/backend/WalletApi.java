// Part of the backend stand-in (stubs/server): the endpoints of wallet and pay (I1-I7).
package backend;

final class WalletApi {

    static void register(BackendServer s) {
    }
}
