// Stand-in for the ZarinPal payment SDK (not served): a payment request.
package i.i.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

    /** Merchant id. */
    public String a;
    /** Amount. */
    public long b;
    /** Description. */
    public String c;
    /** Callback URL the gateway returns to. */
    public String d;
    /** Authority given by the gateway for this request. */
    public String e;

    public d() {
    }

    /** The request body. */
    public JSONObject a() {
        try {
            JSONObject body = new JSONObject();
            body.put("MerchantID", a);
            body.put("Amount", b);
            body.put("Description", c);
            body.put("CallbackURL", d);
            return body;
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
