package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateTableOperationDeserializer : HttpDeserializer.NonStreaming<CreateTableResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTableResponse {
         val response = call.response
         // Error statuses never reach the builder, because throwCreateTableError always throws.
         if (!response.status.isSuccess()) {
             throwCreateTableError(context, call, payload)
         }
        
        val builder = CreateTableResponse.Builder()
        
        // deserialize payload
        if (payload != null) {
            deserializeCreateTableOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
