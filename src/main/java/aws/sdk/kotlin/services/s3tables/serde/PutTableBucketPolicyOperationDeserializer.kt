/*
 * Turns a PutTableBucketPolicy HTTP call into either an empty response or a thrown exception.
 * deserialize checks the status first, and any non-success status goes to
 * throwPutTableBucketPolicyError. That function parses the restJson1 error body, picks a modeled
 * exception by its error code, attaches error metadata and throws. On success, nothing is read
 * from the payload.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketPolicyResponse
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutTableBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketPolicyResponse {
        val response = call.response
        // throwPutTableBucketPolicyError returns Nothing, so the builder below is reached only on
        // a success status.
        if (!response.status.isSuccess()) throwPutTableBucketPolicyError(context, call, payload)
        val builder = PutTableBucketPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutTableBucketPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers and the metadata calls receive a response built with the payload
    // attached, because the payload bytes arrive separately from the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the payload cannot be parsed as a restJson1 error, the parse failure becomes the cause of
    // a generic S3TablesException. That exception carries response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The parsed code selects the exception. For example, "NotFoundException" yields what
    // NotFoundExceptionDeserializer builds, while an unlisted or missing code falls to a generic
    // S3TablesException with the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, modeled or generic, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
