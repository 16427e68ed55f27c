package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTablePolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutTablePolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutTablePolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTablePolicyResponse {
        if (!call.response.status.isSuccess()) throwPutTablePolicyError(context, call, payload)
        val builder = PutTablePolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
