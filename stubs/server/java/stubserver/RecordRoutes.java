/* The stand-in server's routes for answer records and reports, wrong and collected questions, error reports (not the real backend's). */
package stubserver;

final class RecordRoutes {

    private RecordRoutes() {
    }

    static void register(StubServer s) {
    }
}
