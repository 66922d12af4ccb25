// Stand-in for the ZarinPal payment SDK (not served): a gateway request, answered locally without any network.
package i.i.a.a;

import android.content.Context;

import org.json.JSONObject;

/**
 * A request to the gateway. a(listener) answers at once: "paid" only when a test has called
 * g_2.testAnswerPaid(true), otherwise "unpaid".
 */
public class b {

    /** Receives the gateway's answer. */
    public interface Listener {
        void onReply(boolean paid);
    }

    /** Request body. */
    public JSONObject f;
    public int d;
    public int e;

    public b(Context context, String url) {
    }

    /** Sends the request and hands the answer to the listener. */
    public void a(Listener listener) {
        listener.onReply(g_2.answersPaid());
    }
}
