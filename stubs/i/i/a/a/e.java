// Stand-in for the ZarinPal payment SDK (not served): the verification answer, handed to the app's ChargeDepositHandler.
package i.i.a.a;

import charge.handler.ChargeDepositHandler;

import java.util.Random;

/** Reports (true, a generated reference id, request) when paid, else (false, null, request). */
public class e implements b.Listener {

    private static final Random RANDOM = new Random();

    private final g_2 gateway;
    private final ChargeDepositHandler handler;

    public e(g_2 gateway, ChargeDepositHandler handler) {
        this.gateway = gateway;
        this.handler = handler;
    }

    @Override
    public void onReply(boolean paid) {
        if (paid) {
            // Nine digits, 100000000 to 999999999, made locally; a real gateway issues this id.
            String refId = String.valueOf(100000000L + RANDOM.nextInt(900000000));
            handler.handleDepositResult(true, refId, gateway.b);
        } else {
            handler.handleDepositResult(false, null, gateway.b);
        }
    }
}
