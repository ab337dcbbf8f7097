package gateway;

/**
 * Part of the gateway stand-in (see GatewayServer): the payment-channel (settlement account) registration: banks, certificates, OCR, register.
 */
public class CollectionRoutes {

    public static void register(GatewayServer g) {
    }
}
