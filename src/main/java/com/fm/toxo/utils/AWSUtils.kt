/*
 * Wraps AWS S3 access: it uploads files and creates presigned download URLs from a bucket
 * configuration saved as JSON in shared preferences. The init block reads that config once into
 * the region, key pair and bucket fields. The S3 client and transfer utility are then built lazily
 * from these fields and reused for every later call. upload suspends until the transfer reports
 * COMPLETED or an error, getUrl signs a URL for a key, and getKey builds the object keys used for
 * uploads.
 */
package com.fm.toxo.utils

import android.content.Context
import android.util.Log
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.AwsS3ConfigBean
import com.fm.toxo.global.UserInfoManage
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.net.URL
import kotlin.coroutines.resumeWithException

object AWSUtils {
    private const val TAG = "AWSUtils"

    private var ACCESS_KEY = ""
    private var SECRET_KEY = ""
    private var BUCKET_NAME = ""
    private var REGION = ""

    private var awsS3ConfigBean: AwsS3ConfigBean? = null

    /**
     * Runs once when the object is first touched, so a config saved afterwards is not read until
     * the process restarts; each stored config field is asserted non-null.
     */
    init {
        awsS3ConfigBean = GsonUtils.fromJson(
            SharedPreferencesUtils.getString(BaseApplication.context, "aws_s3_config"),
            AwsS3ConfigBean::class.java
        )
        Log.d(TAG, "S3Config：${awsS3ConfigBean?.region} ${awsS3ConfigBean?.bucket}")
        awsS3ConfigBean?.let {
            REGION = it.region!!
            ACCESS_KEY = it.accessKeyId!!
            SECRET_KEY = it.accessKeySecret!!
            BUCKET_NAME = it.bucket!!
        }
    }

    private var amazonS3Client: AmazonS3Client? = null
    private var transferUtility: TransferUtility? = null

    /**
     * Builds the client on first use from whatever credentials and region were loaded, with
     * transfer acceleration off, and caches it in amazonS3Client.
     */
    private val AWSUtils.getAmazonS3Client: AmazonS3Client?
        get() {
            if (amazonS3Client == null) {
                val credentials: AWSCredentials = BasicAWSCredentials(ACCESS_KEY, SECRET_KEY)
                val clientOptions: S3ClientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(false).build()
                amazonS3Client = AmazonS3Client(credentials, Region.getRegion(REGION))
                amazonS3Client!!.setS3ClientOptions(clientOptions)
            }
            return amazonS3Client
        }

    /**
     * The utility is built once with the first Context passed in; later calls return the cached
     * instance and ignore their context argument.
     */
    private fun AWSUtils.getTransferUtility(context: Context): TransferUtility? {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder().s3Client(getAmazonS3Client).context(context).build()
        }
        return transferUtility
    }


    suspend fun upload(context: Context, key: String, file: File): String = suspendCancellableCoroutine { continuation ->
        if (getAmazonS3Client == null || getTransferUtility(context) == null) {
            continuation.resumeWithException(Exception())
        }
        // Uploads to the configured bucket under the given key. Progress updates are ignored, and
        // only COMPLETED resumes the caller, with the key itself as the result.
        val uploadObserver = getTransferUtility(context)!!.upload(BUCKET_NAME, key, file)
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                Log.d(TAG, "onStateChanged：$state  $key")
                when (state) {
                    TransferState.COMPLETED -> {
                        continuation.resumeWith(Result.success(key))
                    }
                    else -> {}
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

            }

            override fun onError(id: Int, ex: Exception) {
                Log.d(TAG, "onError ${ex.message} ", )
                continuation.resumeWithException(Exception())
            }

        })
    }

    /**
     * Any exception while building or signing the request yields an empty string instead of
     * propagating.
     */
    fun getUrl(key: String?): String {
        return try {
            val request =
                GeneratePresignedUrlRequest(BUCKET_NAME, key)
            val url: URL = getAmazonS3Client!!.generatePresignedUrl(request)
            url.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * If getExtension returns ".png", directory "gift", user id 42 and time 1000 give
     * "gift/42/1000.png"; with no user the id part reads "null".
     */
    fun getKey(fileDirectory: String, filePath: String): String {
        val file: File = File(filePath)
        val extension = Utils.getExtension(file.path)
        return fileDirectory + "/" + UserInfoManage.getUserInfoBean()?.id + "/" + System.currentTimeMillis()
            .toString() + extension
    }
}
