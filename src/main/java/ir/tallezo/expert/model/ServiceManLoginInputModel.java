/*
 * Login request body: username and password plus the app version, SDK version and device name and
 * model, all as Strings.
 */
package ir.tallezo.expert.model;

import java.io.Serializable;

public class ServiceManLoginInputModel implements Serializable {

    private String username;
    private String pass;
    private String applicationVersion;
    private String sdkVersion;
    private String deviceName;
    private String deviceModel;

    public ServiceManLoginInputModel() {
    }

    /**
     * Stores each argument unchanged, while the no-argument constructor leaves every field null.
     */
    public ServiceManLoginInputModel(String username,
                                     String pass,
                                     String applicationVersion,
                                     String sdkVersion,
                                     String deviceName,
                                     String deviceModel) {
        this.username = username;
        this.pass = pass;
        this.applicationVersion = applicationVersion;
        this.sdkVersion = sdkVersion;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
    }
}
