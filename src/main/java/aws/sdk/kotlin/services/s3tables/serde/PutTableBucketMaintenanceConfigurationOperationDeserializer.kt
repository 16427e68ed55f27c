/*
 * Turns the HTTP reply to the put-maintenance-configuration call into a response object or a
 * thrown exception. On a success status it builds an empty response and never reads the payload.
 * On any other status it hands off to throwPutTableBucketMaintenanceConfigurationError, which
 * parses the restJson1 error body, picks an exception by error code, attaches error metadata and
 * throws.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketMaintenanceConfigurationResponse
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutTableBucketMaintenanceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketMaintenanceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketMaintenanceConfigurationResponse {
        val response = call.response
        // The error function returns Nothing, so code below this check runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwPutTableBucketMaintenanceConfigurationError(context, call, payload)
        }
        val builder = PutTableBucketMaintenanceConfigurationResponse.Builder()
        // No body or header fields are copied into the builder; only its own correction step runs
        // before build().
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutTableBucketMaintenanceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wraps the response around the already-read payload bytes, so each per-code deserializer and
    // the metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic S3TablesException is thrown with the
    // parse failure as its cause and no parsed details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // A null or unlisted code, for example "ValidationException", falls to the else branch and
    // gives a plain S3TablesException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    // Metadata is attached to every exception chosen above, including the generic fallback, before
    // it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
