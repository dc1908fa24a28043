/*
 * Part of the server stand-in (StubServer): the OA daily-office paths.
 */
package stubs.server;

final class OaOfficeRoutes {
    private OaOfficeRoutes() {
    }

    static void register(StubServer server) {
    }
}
