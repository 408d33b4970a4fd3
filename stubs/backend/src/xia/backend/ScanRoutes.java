// Stand-in backend: QR login and return bills (issue 8).
package xia.backend;

final class ScanRoutes {
    private ScanRoutes() {
    }

    static void install(BackendServer s) {
    }
}
