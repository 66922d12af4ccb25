/*
 * Describes one service: type, title, category and subcategory, picture address, body text, two
 * extra title and value pairs, a base price as a String, an immediate flag and a tag.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
    private int serviceId;
    private int type;
    private String serviceTitle;
    private int catId;
    private String catTitle;
    private int subCatId;
    private String subCatTitle;
    private String picAddress;
    private String body;
    /**
     * extraTitle1 goes with extraField1 and extraTitle2 with extraField2; each pair has its own
     * getters.
     */
    private String extraTitle1;
    private String extraField1;
    private String extraTitle2;
    private String extraField2;
    private String basePrice;
    private int immediate;
    private int insrtTime;
    private String insrtTimePersian;
    private int tagId;
    private String tagTitle;

    public String getBody() {
        return body;
    }

    public String getExtraField1() {
        return extraField1;
    }

    public String getExtraField2() {
        return extraField2;
    }

    public String getExtraTitle1() {
        return extraTitle1;
    }

    public String getExtraTitle2() {
        return extraTitle2;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

}
