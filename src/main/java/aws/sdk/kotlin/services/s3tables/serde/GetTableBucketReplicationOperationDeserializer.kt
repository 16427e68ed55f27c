package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketReplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTableBucketReplicationOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketReplicationResponse {
        val response = call.response
        // The error thrower returns Nothing, so a failed status never builds a response.
        if (!response.status.isSuccess()) throwGetTableBucketReplicationError(context, call, payload)

        val builder = GetTableBucketReplicationResponse.Builder()

        // With no payload, configuration and versionToken stay unset. correctErrors and build
        // still run.
        payload ?.let { deserializeGetTableBucketReplicationOperationBody(builder, payload) }

        builder.correctErrors()

        return builder.build()
    }
}
