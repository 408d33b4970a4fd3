// Stand-in backend: the blacklist and public areas (issue 13).
package xia.backend;

final class BlacklistRoutes {
    private BlacklistRoutes() {
    }

    static void install(BackendServer s) {
    }
}
