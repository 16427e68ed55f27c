package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * This response carries no fields, so a successful payload is never read.
 */
internal class PutTableBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketPolicyResponse {
        val response = call.response
        // A non-success status always throws, so the builder below is reached only on success.
        if (!response.status.isSuccess()) throwPutTableBucketPolicyError(context, call, payload)
        val builder = PutTableBucketPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
