/*
 * Part of the server stand-in (StubServer): the exam application paths.
 */
package stubs.server;

final class ExamApplyRoutes {
    private ExamApplyRoutes() {
    }

    static void register(StubServer server) {
    }
}
