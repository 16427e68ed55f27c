package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for this operation. A successful response has no fields to read.
 */
internal class DeleteTableBucketOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTableBucketResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteTableBucketResponse {
        val response = call.response
        // Any non-success status throws here, so the builder below only runs for success.
        if (!response.status.isSuccess()) {
            throwDeleteTableBucketError(context, call, payload)
        }

        return DeleteTableBucketResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
