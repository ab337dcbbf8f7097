package gateway;

/**
 * Part of the gateway stand-in (see GatewayServer): user (SOP) orders and purchase orders, express companies and logistics.
 */
public class OrderRoutes {

    public static void register(GatewayServer g) {
    }
}
