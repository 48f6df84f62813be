// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
