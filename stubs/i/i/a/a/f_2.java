// Stand-in for the ZarinPal payment SDK (not served): the payment-request answer, handed to the app's ChargeResultHandler.
package i.i.a.a;

import android.content.Intent;
import android.net.Uri;

import charge.handler.ChargeResultHandler;

import java.util.UUID;

/**
 * Gives the request an authority, then reports: status 100 with a VIEW intent of the callback URL
 * carrying Status=OK and the authority when paid, otherwise status -1 with no intent.
 */
public class f_2 implements b.Listener {

    private static final int STATUS_OK = 100;
    private static final int STATUS_FAILED = -1;

    private final g_2 gateway;
    private final d paymentRequest;
    private final ChargeResultHandler handler;

    public f_2(g_2 gateway, d paymentRequest, ChargeResultHandler handler) {
        this.gateway = gateway;
        this.paymentRequest = paymentRequest;
        this.handler = handler;
    }

    @Override
    public void onReply(boolean paid) {
        // Made locally: "A" plus 32 hex digits, 33 characters; the real gateway issues the
        // authority.
        String authority = "A" + UUID.randomUUID().toString().replace("-", "");
        paymentRequest.e = authority;
        if (!paid) {
            handler.handleResult(STATUS_FAILED, authority, null, null);
            return;
        }
        Uri returnUri = Uri.parse(paymentRequest.d).buildUpon()
                .appendQueryParameter("Status", "OK")
                .appendQueryParameter("Authority", authority)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, returnUri);
        if (gateway.a != null) {
            intent.setPackage(gateway.a.getPackageName());
        }
        handler.handleResult(STATUS_OK, authority, returnUri, intent);
    }
}
