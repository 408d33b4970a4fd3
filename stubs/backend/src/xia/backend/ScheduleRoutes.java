// Stand-in backend: docks and shipping schedules (issue 10).
package xia.backend;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    static void install(BackendServer s) {
    }
}
