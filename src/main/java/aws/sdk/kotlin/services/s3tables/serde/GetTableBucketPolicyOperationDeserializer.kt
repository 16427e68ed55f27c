package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTableBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketPolicyResponse {
        val response = call.response
        // The error thrower returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwGetTableBucketPolicyError(context, call, payload)

        val builder = GetTableBucketPolicyResponse.Builder()

        // A null payload leaves every field unset, but correctErrors and build still run.
        payload ?.let { deserializeGetTableBucketPolicyOperationBody(builder, payload) }

        builder.correctErrors()

        return builder.build()
    }
}
