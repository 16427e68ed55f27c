/*
 * Turns the HTTP response of the untag-resource operation into a result or a thrown exception. A
 * non-success status goes to throwUntagResourceError, which never returns. On success the result
 * is an empty UntagResourceResponse, and the payload is not read. The error function parses the
 * restJson1 error code, picks a matching per-error deserializer, attaches error metadata and
 * throws.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.sdk.kotlin.services.s3tables.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUntagResourceError(context, call, payload)
        }

        // On success no field is read from the body, so the payload is ignored here.
        val builder = UntagResourceResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUntagResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Attaches the already-read payload bytes to a copy of the response, so the typed
    // deserializers and the metadata below work from the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If error parsing throws, a generic S3TablesException wrapping the cause is thrown instead,
    // with metadata set from the response and no error details.
    val errorDetails = try {
        aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    val baseException = errorDetails.run {
        // For example, the code "NotFoundException" is handled by NotFoundExceptionDeserializer. A
        // code not listed here produces a plain S3TablesException that carries the parsed message.
        when (code) {
            "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)

            "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)

            "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

            "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)

            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)

            else -> S3TablesException(message)
        }
    }
    // Metadata is set on every branch's exception, typed or generic, just before it is thrown.
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}
