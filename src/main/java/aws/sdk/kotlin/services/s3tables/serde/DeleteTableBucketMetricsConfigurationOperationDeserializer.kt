package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketMetricsConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for this operation. A successful response carries no fields, so an empty response
 * is built.
 */
internal class DeleteTableBucketMetricsConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTableBucketMetricsConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteTableBucketMetricsConfigurationResponse {
        val response = call.response
        // Any non-success status throws here, so the builder below only runs for success.
        if (!response.status.isSuccess()) {
            throwDeleteTableBucketMetricsConfigurationError(context, call, payload)
        }

        return DeleteTableBucketMetricsConfigurationResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
