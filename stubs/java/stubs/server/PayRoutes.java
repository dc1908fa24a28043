/*
 * Part of the server stand-in (StubServer): the pay paths (pay rules, order and balance pay).
 */
package stubs.server;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(StubServer server) {
    }
}
