// Stand-in backend: person, vehicle and enterprise lookup (issue 12).
package xia.backend;

final class CreditRoutes {
    private CreditRoutes() {
    }

    static void install(BackendServer s) {
    }
}
