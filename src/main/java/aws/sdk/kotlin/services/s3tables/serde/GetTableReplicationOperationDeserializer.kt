/*
 * Turns the HTTP response of the table-replication call into a GetTableReplicationResponse or a
 * thrown exception. The deserializer class sends non-success responses to
 * throwGetTableReplicationError and parses success bodies with
 * deserializeGetTableReplicationOperationBody. Both receive the same payload bytes that were
 * passed to deserialize. The error path matches the restJson1 error code against the codes this
 * operation lists, and any other code becomes a plain S3TablesException.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableReplicationResponse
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

class GetTableReplicationOperationDeserializer : HttpDeserializer.NonStreaming<GetTableReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableReplicationResponse {
        // throwGetTableReplicationError returns Nothing, so only success responses reach the
        // builder.
        if (!call.response.status.isSuccess()) throwGetTableReplicationError(context, call, payload)
        val builder = GetTableReplicationResponse.Builder()
        // A null payload yields a response with configuration and versionToken unset.
        if (payload != null) deserializeGetTableReplicationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTableReplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is wrapped with the payload so that each exception deserializer reads the same
    // bytes as the error parser.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure becomes a generic S3TablesException with the original exception as its cause
    // and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = S3TablesException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // This list adds "AccessDeniedException" and "ConflictException" to the codes handled by other
    // operations in this package. An unlisted code, for example "MethodNotAllowedException", ends
    // in the else branch.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> S3TablesException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, including the fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Deserializes the body of [GetTableReplicationResponse]
 */
internal fun deserializeGetTableReplicationOperationBody(builder: GetTableReplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only these two JSON keys are read. The field() calls below link each descriptor to the index
    // matched in the loop.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val GETTABLEREPLICATIONOPERATIONRESPONSE_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(GETTABLEREPLICATIONOPERATIONRESPONSE_OBJ_DESCRIPTOR) {
        loop@while (true) {
            // When findNextFieldIndex returns null, the object has ended and the loop exits.
            // Unknown keys are skipped with skipValue.
            when (findNextFieldIndex()) {
                // The configuration object is parsed by its own helper from the same deserializer,
                // at the current position.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeTableReplicationConfigurationDocument(deserializer)

                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()

                null -> break@loop

                else -> skipValue()
            }
        }
    }
}
