/*
 * Maps the reply to a put-table-maintenance-configuration call to an empty response object. It
 * sends any non-success status to the shared S3 Tables error handler, and it never reads the body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableMaintenanceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutTableMaintenanceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableMaintenanceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableMaintenanceConfigurationResponse {
        // Error handling must come first, because the throw helper never returns and nothing from
        // a failed call reaches the builder.
        if (!call.response.status.isSuccess()) throwPutTableMaintenanceConfigurationError(context, call, payload)
        val builder = PutTableMaintenanceConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Uses the shared throwS3TablesError code-to-exception table.
 */
internal fun throwPutTableMaintenanceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)
