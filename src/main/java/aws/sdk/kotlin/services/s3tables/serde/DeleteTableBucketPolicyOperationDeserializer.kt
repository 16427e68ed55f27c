/*
 * Reads the reply to the table bucket policy delete call. A successful status produces an empty
 * response. Any other status is handed to throwDeleteTableBucketPolicyError, which uses the shared
 * throwS3TablesError path instead of a per-operation mapping of error codes.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteTableBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTableBucketPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteTableBucketPolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDeleteTableBucketPolicyError(context, call, payload)
        }

        return DeleteTableBucketPolicyResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

/**
 * All three inputs are forwarded unchanged. The return type Nothing means the caller's build step
 * runs only for a successful status.
 */
internal fun throwDeleteTableBucketPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)
