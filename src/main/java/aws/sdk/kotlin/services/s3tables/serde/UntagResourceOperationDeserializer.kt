package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse {
        val response = call.response
        // Any non-2xx status is turned into a thrown exception here, so the code below only ever
        // runs for a successful response.
        if (!response.status.isSuccess()) {
            throwUntagResourceError(context, call, payload)
        }

        // The response has no body fields to read, so the payload is ignored and only the
        // builder's defaults are applied.
        val builder = UntagResourceResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
