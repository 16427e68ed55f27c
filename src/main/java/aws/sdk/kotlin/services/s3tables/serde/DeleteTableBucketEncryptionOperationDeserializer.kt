package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketEncryptionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for this operation. A successful response has no fields to read.
 */
internal class DeleteTableBucketEncryptionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTableBucketEncryptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteTableBucketEncryptionResponse {
        val response = call.response
        // Any non-success status throws here, so the builder below only runs for success.
        if (!response.status.isSuccess()) {
            throwDeleteTableBucketEncryptionError(context, call, payload)
        }

        return DeleteTableBucketEncryptionResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
