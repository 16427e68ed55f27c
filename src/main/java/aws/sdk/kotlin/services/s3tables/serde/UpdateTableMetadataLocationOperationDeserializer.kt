package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.UpdateTableMetadataLocationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateTableMetadataLocationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateTableMetadataLocationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateTableMetadataLocationResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdateTableMetadataLocationError(context, call, payload)
        }

        val builder = UpdateTableMetadataLocationResponse.Builder()
        // A null payload leaves every field unset rather than failing; correctErrors then fills in
        // defaults for required members.
        if (payload != null) {
            deserializeUpdateTableMetadataLocationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
