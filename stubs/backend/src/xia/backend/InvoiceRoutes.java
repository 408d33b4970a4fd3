// Stand-in backend: invoice headers (issue 9).
package xia.backend;

final class InvoiceRoutes {
    private InvoiceRoutes() {
    }

    static void install(BackendServer s) {
    }
}
