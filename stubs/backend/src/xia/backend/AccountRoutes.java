// Stand-in backend: register, SMS codes and password recovery (issue 5).
package xia.backend;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void install(BackendServer s) {
    }
}
