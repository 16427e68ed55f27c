/*
 * Turns the response of the get-table-bucket-policy call into either a
 * GetTableBucketPolicyResponse or a thrown exception. The status is checked first. On failure,
 * control goes to throwGetTableBucketPolicyError, which never returns. On success, a builder is
 * filled from the JSON body by deserializeGetTableBucketPolicyOperationBody and then built. The
 * error path reads the error code with the restJson1 error reader and maps it to a typed exception
 * before throwing.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketPolicyResponse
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

class GetTableBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketPolicyResponse {
        val response = call.response
        // throwGetTableBucketPolicyError returns Nothing, so on a non-success status execution
        // never reaches the builder below.
        if (!response.status.isSuccess()) throwGetTableBucketPolicyError(context, call, payload)

        val builder = GetTableBucketPolicyResponse.Builder()

        // A null payload leaves the builder untouched, so resourcePolicy stays unset.
        payload ?.let { deserializeGetTableBucketPolicyOperationBody(builder, payload) }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwGetTableBucketPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so the response is rewrapped with them, and
    // the typed error deserializers receive this copied call rather than the original.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error cannot be parsed as restJson1, a generic S3TablesException is thrown with the
    // parse failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = S3TablesException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Each known code maps to its typed exception. Any other code, including an unrecognised one,
    // falls back to a generic S3TablesException carrying only the message.
    val err = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, so typed and generic errors both carry
    // the wrapped response and the parsed details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeGetTableBucketPolicyOperationBody(builder: GetTableBucketPolicyResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call. Only the resourcePolicy key is known, and it is read
    // as a string.
    val RESOURCEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourcePolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEPOLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index marks the end of the object and breaks the loop. Undescribed keys are
            // skipped, so a body holding resourcePolicy plus an unknown key sets only
            // resourcePolicy.
            when(findNextFieldIndex()) {
                RESOURCEPOLICY_DESCRIPTOR.index -> builder.resourcePolicy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
