/*
 * Reformats an edit field's number as the user types, grouping integer digits with commas and
 * keeping the caret at the end. afterTextChanged removes itself as listener, corrects leading
 * characters, strips old commas, reformats through formatNumber and then re-attaches. formatNumber
 * is static and formats any digit string on its own.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.StringTokenizer;

public class NumberTextWatcher implements TextWatcher {

    private AppCompatEditText editText;

    public NumberTextWatcher(AppCompatEditText e) {
        editText = e;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // The listener is detached while the text is rewritten so that setText does not re-enter here.
        try {


            editText.removeTextChangedListener(this);
            String oldText = editText.getText().toString();
            if (oldText == null || oldText.equals("")) {
            } else {
                // A leading dot is turned into 0., which formatNumber then returns unchanged.
                if (oldText.startsWith("."))
                    editText.setText("0.");

                // A leading zero not followed by a dot clears the field, so 05 becomes empty while
                // 0.5 is kept.
                if (oldText.startsWith("0") && !oldText.startsWith("0."))
                    editText.setText("");


                // Commas from the previous pass are removed before regrouping, so 1,2345 becomes
                // 12345 and then 12,345.
                String str = editText.getText().toString().replaceAll(",", "");
                if (!oldText.equals(""))
                    editText.setText(formatNumber(str));
                // Setting the text moves the caret, so it is put back at the end where typing
                // continues.
                editText.setSelection(editText.getText().toString().length());
            }
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            editText.addTextChangedListener(this);

        }

    }

    // Inserts a comma every three digits of the integer part; a trailing dot or a decimal part is kept.
    public static String formatNumber(String str) {

        StringTokenizer tokens;
        String decimal = "";

        int len = str.length();
        String newString = "";
        String start = str;
        int c = 0;

        // Only the first two dot-separated pieces are used: 1234.5 gives start 1234 and decimal 5,
        // and the result is 1,234.5.
        StringTokenizer numberOfTokens = new StringTokenizer(start, ".");
        if (numberOfTokens.countTokens() > 1) {
            tokens = new StringTokenizer(start, ".");
            start = tokens.nextToken();
            decimal = tokens.nextToken();
        }
        int i = start.length() - 1;
        // A trailing dot, as in 12., is kept after the grouped digits and skipped by the loop,
        // giving 12.
        if (start.charAt(start.length() - 1) == '.') {
            newString = ".";
            i = len - 2;
        }
        for (; i >= 0; i--) {
            // Counting from the rightmost digit, a comma goes in before every fourth one, so
            // 1234567 becomes 1,234,567.
            if (c == 3) {
                newString = "," + newString;
                c = 0;
            }
            newString = start.charAt(i) + newString;
            c++;
        }

        String finalResultString = "";

        if (decimal.length() > 0)
            finalResultString = newString + "." + decimal;
        else
            finalResultString = newString;

        return finalResultString;
    }
}
