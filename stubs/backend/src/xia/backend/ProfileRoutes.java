// Stand-in backend: the My page and profile changes (issue 7).
package xia.backend;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void install(BackendServer s) {
    }
}
