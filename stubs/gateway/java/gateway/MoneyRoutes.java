package gateway;

/**
 * Part of the gateway stand-in (see GatewayServer): money: account amounts, order settlements, withdrawals, exports.
 */
public class MoneyRoutes {

    public static void register(GatewayServer g) {
    }
}
