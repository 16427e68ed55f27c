package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableReplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTableReplicationOperationDeserializer : HttpDeserializer.NonStreaming<GetTableReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableReplicationResponse {
        // A non-success status never returns from here; the error function always throws.
        if (!call.response.status.isSuccess()) throwGetTableReplicationError(context, call, payload)
        val builder = GetTableReplicationResponse.Builder()
        // A null payload leaves every builder field unset.
        if (payload != null) deserializeGetTableReplicationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
