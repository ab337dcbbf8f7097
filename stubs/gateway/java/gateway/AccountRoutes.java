package gateway;

/**
 * Part of the gateway stand-in (see GatewayServer): accounts, privileges, passwords and SMS codes, notices, the home badge (jobs A5–A15).
 */
public class AccountRoutes {

    public static void register(GatewayServer g) {
    }
}
