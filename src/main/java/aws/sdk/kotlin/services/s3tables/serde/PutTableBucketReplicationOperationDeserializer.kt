package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketReplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Unlike the policy response, this one is filled from the JSON body on success.
 */
internal class PutTableBucketReplicationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketReplicationResponse {
        val response = call.response
        // Non-success statuses always throw here, before any body parsing.
        if (!response.status.isSuccess()) throwPutTableBucketReplicationError(context, call, payload)
        val builder = PutTableBucketReplicationResponse.Builder()
        // A null payload skips body parsing, leaving the builder at its defaults.
        if (payload != null) {
            deserializePutTableBucketReplicationOperationBody(builder, payload)
        }
        // Runs on both paths, including when the payload was null.
        builder.correctErrors()
        return builder.build()
    }
}
