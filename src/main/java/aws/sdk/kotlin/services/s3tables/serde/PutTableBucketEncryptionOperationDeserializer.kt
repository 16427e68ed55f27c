/*
 * Turns the HTTP reply to a put-table-bucket-encryption call into an empty response object, or
 * throws. A non-success status goes to the shared S3 Tables error path. On success the payload is
 * never read, and only a bare builder is finished and returned.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketEncryptionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutTableBucketEncryptionOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketEncryptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketEncryptionResponse {
        val response = call.response
        // The throw helper returns Nothing, so the builder is only reached on a success status.
        if (!response.status.isSuccess()) throwPutTableBucketEncryptionError(context, call, payload)
        val builder = PutTableBucketEncryptionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Delegates to the shared throwS3TablesError, so this operation recognises the same error codes as
 * the other operations that use it.
 */
internal fun throwPutTableBucketEncryptionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)
