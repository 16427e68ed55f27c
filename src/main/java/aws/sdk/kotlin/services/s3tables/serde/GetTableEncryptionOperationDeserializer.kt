package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableEncryptionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetTableEncryptionOperationDeserializer : HttpDeserializer.NonStreaming<GetTableEncryptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableEncryptionResponse {
        val response = call.response
        // Any non-success status is turned into a thrown exception, so the body below is parsed
        // only for successful calls.
        if (!response.status.isSuccess()) throwGetTableEncryptionError(context, call, payload)

        val builder = GetTableEncryptionResponse.Builder()
        // When no payload is present the builder stays empty and only correctErrors fills it.
        if (payload != null) deserializeGetTableEncryptionOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
