/*
 * Turns the HTTP response of a get-storage-class call into either a
 * GetTableBucketStorageClassResponse or a thrown exception. The deserializer checks the status
 * first. Non-success responses go to throwGetTableBucketStorageClassError, which parses the
 * restJson1 error and maps its code to a typed exception. Success responses are filled into a
 * builder by deserializeGetTableBucketStorageClassOperationBody, then corrected and built.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketStorageClassResponse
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

internal class GetTableBucketStorageClassOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketStorageClassResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketStorageClassResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetTableBucketStorageClassError(context, call, payload)

        val builder = GetTableBucketStorageClassResponse.Builder()
        // With a null payload the response is built from an empty builder, with
        // storageClassConfiguration left unset.
        if (payload != null) deserializeGetTableBucketStorageClassOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTableBucketStorageClassError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The error deserializers and the metadata step receive a copy of the call whose response
    // carries the already-read payload bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // wrap parse failures in a service exception carrying the response metadata
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            // No error details could be parsed, so null is passed in their place.
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes are matched exactly, and any code outside these six becomes a plain S3TablesException
    // holding the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }

    // Metadata is attached after the when, so typed and generic exceptions alike carry it before
    // being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetTableBucketStorageClassOperationBody(builder: GetTableBucketStorageClassResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STORAGECLASSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("storageClassConfiguration"))
    val OBJ_1_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGECLASSCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_1_DESCRIPTOR) {
        loop@while(true) {
            // For example, the body {"storageClassConfiguration":{...},"extra":1} sets
            // storageClassConfiguration and skips "extra", and then the null index ends the loop.
            when (findNextFieldIndex()) {
                STORAGECLASSCONFIGURATION_DESCRIPTOR.index -> builder.storageClassConfiguration = deserializeStorageClassConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
