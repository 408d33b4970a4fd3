// Stand-in backend: points, gifts and exchanges (issue 14).
package xia.backend;

final class PointsRoutes {
    private PointsRoutes() {
    }

    static void install(BackendServer s) {
    }
}
