// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.regions;

public final class Region {
    private final String name;

    private Region(String name) {
        this.name = name;
    }

    public static Region getRegion(String regionName) {
        if (regionName == null || regionName.isEmpty()) throw new IllegalArgumentException("No region given");
        return new Region(regionName);
    }

    public String getName() {
        return name;
    }
}
