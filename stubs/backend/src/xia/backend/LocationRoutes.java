// Stand-in backend: vehicle and ship locations, usage and recharge records (issue 11).
package xia.backend;

final class LocationRoutes {
    private LocationRoutes() {
    }

    static void install(BackendServer s) {
    }
}
