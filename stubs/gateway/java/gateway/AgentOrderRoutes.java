package gateway;

/**
 * Part of the gateway stand-in (see GatewayServer): agent direct orders, their logistics, and after-sales (returns).
 */
public class AgentOrderRoutes {

    public static void register(GatewayServer g) {
    }
}
