/*
 * Turns the HTTP reply of the delete-encryption call on a table bucket into a response or a thrown
 * exception. deserialize checks the status first and sends any failed reply to
 * throwDeleteTableBucketEncryptionError. That function parses the restJson1 error body, picks an
 * exception by error code, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketEncryptionResponse
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteTableBucketEncryptionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteTableBucketEncryptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteTableBucketEncryptionResponse {
        val response = call.response
        // The error function returns Nothing, so a failed status never reaches the builder below.
        // The payload is read only on that path.
        if (!response.status.isSuccess()) {
            throwDeleteTableBucketEncryptionError(context, call, payload)
        }

        return DeleteTableBucketEncryptionResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwDeleteTableBucketEncryptionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the response rebuilt around payload, so the per-code deserializers
    // and the metadata step get the body bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed, the parse error is kept as the cause. Metadata is then set
        // with null details because no code or message exists.
        val ex = S3TablesException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedCall.response, errorDetails = null)
        throw ex
    }
    // The code must match exactly. For example, "ConflictException" selects
    // ConflictExceptionDeserializer, while any unlisted code gives a plain S3TablesException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
