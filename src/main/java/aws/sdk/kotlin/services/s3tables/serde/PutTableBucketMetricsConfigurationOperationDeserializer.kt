/*
 * Turns the HTTP reply to the put-metrics-configuration call into a response object or a thrown
 * exception. A success status yields an empty response without reading the payload. Any other
 * status goes to throwPutTableBucketMetricsConfigurationError, which parses the restJson1 error,
 * maps the code to one of six exception deserializers or a generic S3TablesException, attaches
 * metadata and throws.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketMetricsConfigurationResponse
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutTableBucketMetricsConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketMetricsConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketMetricsConfigurationResponse {
        val response = call.response
        // Because the error function has return type Nothing, the builder below is reached only on
        // success.
        if (!response.status.isSuccess()) {
            throwPutTableBucketMetricsConfigurationError(context, call, payload)
        }
        val builder = PutTableBucketMetricsConfigurationResponse.Builder()
        // The response has no fields filled from the reply; the builder only runs its correction
        // step before build().
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutTableBucketMetricsConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries a response whose body is the buffered payload, so the chosen
    // deserializer can reread the error JSON.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Error details come from the original headers plus the payload; a parse failure throws a
    // generic exception with no parsed details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Matching is by exact string; an absent or unknown code takes the else branch and keeps only
    // the message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    // Every exception from the mapping, the fallback included, gets the wrapped response and
    // parsed details as metadata before being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
