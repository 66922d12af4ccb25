/*
 * Holds four strings fixed at construction and exposes them only through getters, with no setters,
 * so a dialog needing other texts needs a new instance; null values are stored as given.
 */
package ir.tallezo.expert.dialog.yesno;

/**
 * The texts of a yes/no dialog.
 */
public class YesNo {
    private final String title;
    private final String body;
    private final String positiveText;
    private final String negativeText;

    public YesNo(String title, String body, String positiveText, String negativeText) {
        this.title = title;
        this.body = body;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
