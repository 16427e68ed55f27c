package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketMaintenanceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutTableBucketMaintenanceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketMaintenanceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketMaintenanceConfigurationResponse {
        val response = call.response
        // Any non-success status throws here, so the builder below is reached only for successful
        // responses.
        if (!response.status.isSuccess()) {
            throwPutTableBucketMaintenanceConfigurationError(context, call, payload)
        }
        // No response fields are read from the payload; the result comes from an empty builder.
        val builder = PutTableBucketMaintenanceConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
