package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketStorageClassResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetTableBucketStorageClassOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketStorageClassResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketStorageClassResponse {
        val response = call.response
        // Error statuses never reach the builder; the throw helper returns Nothing, so control
        // stops here.
        if (!response.status.isSuccess()) throwGetTableBucketStorageClassError(context, call, payload)

        val builder = GetTableBucketStorageClassResponse.Builder()
        // A null payload yields a response with every field unset rather than a parse failure.
        if (payload != null) deserializeGetTableBucketStorageClassOperationBody(builder, payload)
        // Fills required members left unset with defaults so build() does not reject a sparse
        // body.
        builder.correctErrors()
        return builder.build()
    }
}
