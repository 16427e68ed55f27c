package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableRecordExpirationConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The success response has no fields, so only the status is checked.
 */
class PutTableRecordExpirationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableRecordExpirationConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableRecordExpirationConfigurationResponse {
        // Any non-2xx status throws through the operation's error mapper.
        if (!call.response.status.isSuccess()) throwPutTableRecordExpirationConfigurationError(context, call, payload)
        val builder = PutTableRecordExpirationConfigurationResponse.Builder()
        // Fills required members with defaults so build() does not fail on an empty response.
        builder.correctErrors()
        return builder.build()
    }
}
