/* The stand-in server's routes for question banks, papers, grading, daily / practice / challenge / company exams (not the real backend's). */
package stubserver;

final class ExamRoutes {

    private ExamRoutes() {
    }

    static void register(StubServer s) {
    }
}
