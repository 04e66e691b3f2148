package omsession;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the integration partner a session is reported for. */
public final class OmPartner {
    public final String name;
    public final String version;

    private OmPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static OmPartner createPartner(String name, String version) {
        return new OmPartner(name, version);
    }
}
