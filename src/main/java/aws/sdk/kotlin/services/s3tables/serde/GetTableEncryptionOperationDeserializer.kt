/*
 * Reads the response of a get-table-encryption call. A success status leads to a
 * GetTableEncryptionResponse whose encryptionConfiguration is decoded from the JSON body by
 * deserializeGetTableEncryptionOperationBody. Any other status is handed to
 * throwGetTableEncryptionError, which always throws. That function decodes the restJson1 error,
 * picks a typed exception by error code, and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableEncryptionResponse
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

internal class GetTableEncryptionOperationDeserializer : HttpDeserializer.NonStreaming<GetTableEncryptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableEncryptionResponse {
        val response = call.response
        // This check comes before any builder work, so a failed call never yields a partial
        // response.
        if (!response.status.isSuccess()) throwGetTableEncryptionError(context, call, payload)

        val builder = GetTableEncryptionResponse.Builder()
        if (payload != null) deserializeGetTableEncryptionOperationBody(builder, payload)
        // Runs whether or not a body was present, so empty and filled builders go through the same
        // final step before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTableEncryptionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If decoding throws, the generic exception below replaces it and keeps the parse failure
        // as its cause.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // wrap parse failures in a service exception carrying the response metadata
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // For instance, the code "NotFoundException" is decoded by NotFoundExceptionDeserializer from
    // the wrapped call. The code "ConflictException" matches no branch and yields an
    // S3TablesException with the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }

    // Error details are attached here, unlike the parse-failure path, which passes null.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetTableEncryptionOperationBody(builder: GetTableEncryptionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. Only encryptionConfiguration is recognised, and
    // it is read as a nested struct by deserializeEncryptionConfigurationDocument.
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    val OBJ_1_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_1_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeEncryptionConfigurationDocument(deserializer)
                // findNextFieldIndex returns null at the end of the object, which is the only way
                // out of the loop. Unknown fields are skipped rather than rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
