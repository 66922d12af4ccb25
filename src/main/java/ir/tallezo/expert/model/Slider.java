/*
 * One slider entry with an image, a title and a link. desc has no getter and is never read through
 * this class.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class Slider implements Serializable {
    private String picAddress;
    private String desc;
    private String title;
    private String url;

    public String getPicAddress() {
        return picAddress;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
