// Stand-in backend: home page: sign-in, functions, praise and comments (issue 6).
package xia.backend;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void install(BackendServer s) {
    }
}
