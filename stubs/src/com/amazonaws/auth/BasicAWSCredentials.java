// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.auth;

public class BasicAWSCredentials implements AWSCredentials {
    private final String accessKey;
    private final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        if (accessKey == null || secretKey == null) throw new IllegalArgumentException("Access key and secret key cannot be null");
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    @Override
    public String getAWSAccessKeyId() {
        return accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return secretKey;
    }
}
