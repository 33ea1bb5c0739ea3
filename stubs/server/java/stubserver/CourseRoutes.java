/* The stand-in server's routes for courses, course types, wares, study progress, evaluations, discussions, questions and answers (home, categories, course, my study, course study) (not the real backend's). */
package stubserver;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(StubServer s) {
    }
}
