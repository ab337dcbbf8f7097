package gateway;

/**
 * Part of the gateway stand-in (see GatewayServer): goods: SKU stock, submissions, goods details and saves, barcodes, lent goods.
 */
public class GoodsRoutes {

    public static void register(GatewayServer g) {
    }
}
