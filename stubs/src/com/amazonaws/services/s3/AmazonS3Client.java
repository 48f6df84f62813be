// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AmazonS3Client {
    /** Presigned URLs stay valid this long (seconds), as the SDK's default. */
    static final long EXPIRES = 15 * 60;

    private final AWSCredentials credentials;
    private final Region region;
    private S3ClientOptions options = S3ClientOptions.builder().build();

    public AmazonS3Client(AWSCredentials credentials, Region region) {
        this.credentials = credentials;
        this.region = region;
    }

    public void setS3ClientOptions(S3ClientOptions clientOptions) {
        // Never read here, though in the SDK these options change how requests are addressed.
        this.options = clientOptions;
    }

    /** The object store: the backend stand-in's /objects (system property toxo.base.url). */
    static String endpoint() {
        String base = System.getProperty("toxo.base.url", "https://app.example/");
        return (base.endsWith("/") ? base : base + "/") + "objects/";
    }

    static String path(String key) {
        StringBuilder s = new StringBuilder();
        for (String part : key.split("/", -1)) {
            if (s.length() > 0) s.append('/');
            s.append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return s.toString();
    }

    /** A GET URL signed with the secret key: HMAC-SHA256 of "GET\n/objects/<key>\n<expiry>". */
    public URL generatePresignedUrl(GeneratePresignedUrlRequest request) {
        if (request.getKey() == null || request.getKey().isEmpty()) throw new IllegalArgumentException("The key is empty");
        long expiry = System.currentTimeMillis() / 1000 + EXPIRES;
        String path = path(request.getKey());
        String signature = sign("GET\n/objects/" + path + "\n" + expiry);
        try {
            return new URL(endpoint() + path + "?X-Amz-Credential=" + URLEncoder.encode(credentials.getAWSAccessKeyId() + "/"
                    + region.getName() + "/s3", StandardCharsets.UTF_8) + "&X-Amz-Bucket=" + request.getBucketName()
                    + "&X-Amz-Expires=" + expiry + "&X-Amz-Signature=" + signature);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(credentials.getAWSSecretKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the file under key (used by TransferUtility). */
    public void putObject(String bucketName, String key, File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Unlike the SDK, bucketName is ignored and every key goes to one store.
        HttpURLConnection c = (HttpURLConnection) new URL(endpoint() + path(key)).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/octet-stream");
        c.setRequestProperty("X-Amz-Signature", sign("PUT\n/objects/" + path(key)));
        c.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        int status = c.getResponseCode();
        c.disconnect();
        // The SDK instead throws its unchecked AmazonServiceException and returns a
        // PutObjectResult.
        if (status != 200) throw new IOException("Upload of " + key + " failed: HTTP " + status);
    }
}
