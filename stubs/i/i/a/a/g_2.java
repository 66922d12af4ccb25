// Stand-in for the ZarinPal payment SDK (not served): the gateway entry point. It answers unpaid unless a test calls testAnswerPaid(true).
package i.i.a.a;

import android.content.Context;

/**
 * The shared gateway: its context and the pending payment request. No network is used; whether
 * the local gateway answers "paid" is decided only by testAnswerPaid, which only tests call.
 */
public class g_2 {

    /** The shared instance, created by the app on first use. */
    public static g_2 c;

    private static volatile boolean answerPaid;

    /** The context the gateway was made with. */
    public Context a;
    /** The pending payment request. */
    public d b;

    public g_2(Context context) {
        this.a = context;
    }

    /**
     * For tests only: true makes the local gateway accept payment requests and verifications,
     * false (the default) makes it refuse them.
     */
    public static void testAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    static boolean answersPaid() {
        return answerPaid;
    }
}
