// Stand-in for the justified-text-view library (not served): a text view that justifies its text (API 26+).
package i.g.a.a.a.a;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Below API 26 the text is shown as a plain text view shows it. */
public class a extends AppCompatTextView {

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
