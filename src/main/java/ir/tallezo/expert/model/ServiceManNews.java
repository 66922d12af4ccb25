/*
 * Data for one news item: image, title and link, plus a description that has no getter, so only
 * serialization carries it.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManNews implements Serializable {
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
