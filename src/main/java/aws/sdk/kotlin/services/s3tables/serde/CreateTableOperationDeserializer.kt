/*
 * Turns the HTTP response of a create-table call into a CreateTableResponse, or throws a typed
 * exception. deserialize checks the status first. A failed status is handed to
 * throwCreateTableError, which reads the restJson1 error code and sends it to the matching
 * exception deserializer. A successful status has its JSON body read by
 * deserializeCreateTableOperationBody into a builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableResponse
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateTableOperationDeserializer : HttpDeserializer.NonStreaming<CreateTableResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTableResponse {
         val response = call.response
         // A non-success status never reaches the builder: throwCreateTableError returns Nothing,
         // so this function leaves by throwing.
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

internal fun throwCreateTableError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload-wrapped response, and both are what the code-specific
    // deserializers and setAseErrorMetadata receive below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    
    val errorDetails = try {
        // Any exception while reading the error code and message is rethrown as a generic
        // S3TablesException whose metadata has null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // Covers errors whose payloads can't be parsed
        val err = S3TablesException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }
    
    // For example, code "ConflictException" goes to ConflictExceptionDeserializer, while an
    // unlisted code yields a plain S3TablesException holding only the parsed message.
    val ex = when(errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateTableOperationBody(builder: CreateTableResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableARN"))
    
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABLEARN_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }
    
    // The loop reads fields until findNextFieldIndex returns null at the end of the object.
    // Unknown keys are skipped rather than failing, and a repeated key overwrites the earlier
    // value on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
