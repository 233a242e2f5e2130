// Part of the backend stand-in (stubs/server): the endpoints, by the codes the app appends to SERVICE_PATH.
package backend;

final class Endpoints {

    static final String CONFIG = "621ec716e36a8";

    static void register(BackendServer s) {
        Store store = s.store;
        // app config: rules, agreements and pick lists (ConfigBean / SinglePageBean)
        s.handle(CONFIG, call -> store.data.getJSONObject("config"));
    }
}
