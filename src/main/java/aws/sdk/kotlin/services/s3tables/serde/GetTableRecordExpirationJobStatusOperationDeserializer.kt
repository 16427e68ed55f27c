/*
 * Turns the HTTP response of the record-expiration-job-status call into a
 * GetTableRecordExpirationJobStatusResponse or a thrown exception.
 * GetTableRecordExpirationJobStatusOperationDeserializer checks the status code first. Failures go
 * to throwGetTableRecordExpirationJobStatusError, which reads the restJson1 error code and picks a
 * matching exception deserializer. Successes fill a response builder from the JSON body through
 * deserializeGetTableRecordExpirationJobStatusOperationBody. Both paths take the body as a payload
 * byte array that is passed in, rather than reading it from the response.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableRecordExpirationJobStatusResponse
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.sdk.kotlin.services.s3tables.model.TableRecordExpirationJobStatus
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Declared to return Nothing, so every path ends in a throw and callers need no code after the
 * call.
 */
internal fun throwGetTableRecordExpirationJobStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Puts the payload bytes back on the response so the exception deserializers and the error
    // metadata below can read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body or headers cannot be parsed as a restJson1 error, a generic S3TablesException is
    // thrown instead. It keeps the parse failure as its cause and carries metadata without error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = S3TablesException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // A known code selects its own exception type. For example, "NotFoundException" goes to
    // NotFoundExceptionDeserializer. Any other code, such as "ConflictException", which this
    // operation does not list, falls back to a plain S3TablesException with the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "MethodNotAllowedException" -> MethodNotAllowedExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> S3TablesException(errorDetails.message)
    }
    // The metadata is attached after the branch is chosen, so the fallback exception gets it as
    // well.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Deserializes the body of [GetTableRecordExpirationJobStatusResponse]
 */
internal fun deserializeGetTableRecordExpirationJobStatusOperationBody(builder: GetTableRecordExpirationJobStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. The field() calls below give each one the index
    // that findNextFieldIndex reports.
    val FAILUREMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureMessage"))
    val LASTRUNTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastRunTimestamp"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metrics"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val GETTABLERECORDEXPIRATIONJOBSTATUSOPERATIONRESPONSE_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILUREMESSAGE_DESCRIPTOR)
        field(LASTRUNTIMESTAMP_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(GETTABLERECORDEXPIRATIONJOBSTATUSOPERATIONRESPONSE_OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the JSON object ends. Keys without a descriptor
            // reach the else branch and are skipped, so extra fields in the body do not stop
            // parsing.
            when (findNextFieldIndex()) {
                FAILUREMESSAGE_DESCRIPTOR.index -> builder.failureMessage = deserializeString()

                // The timestamp arrives as an ISO 8601 string, not as epoch seconds.
                LASTRUNTIMESTAMP_DESCRIPTOR.index -> builder.lastRunTimestamp = deserializeInstant(TimestampFormat.ISO_8601)

                // The nested metrics object is read by a separate helper that uses the same
                // deserializer, continuing from the current position in the stream.
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializeTableRecordExpirationJobMetricsDocument(deserializer)

                // The status arrives as a plain string and is mapped to the enum with fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { TableRecordExpirationJobStatus.fromValue(it) }

                null -> break@loop

                else -> skipValue()
            }
        }
    }
}

internal class GetTableRecordExpirationJobStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetTableRecordExpirationJobStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableRecordExpirationJobStatusResponse {
        // On a non-success status this call throws, so the code below runs only for success
        // responses.
        if (!call.response.status.isSuccess()) throwGetTableRecordExpirationJobStatusError(context, call, payload)
        val builder = GetTableRecordExpirationJobStatusResponse.Builder()
        // A null payload leaves every field unset. correctErrors and build still run on the empty
        // builder.
        if (payload != null) deserializeGetTableRecordExpirationJobStatusOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
