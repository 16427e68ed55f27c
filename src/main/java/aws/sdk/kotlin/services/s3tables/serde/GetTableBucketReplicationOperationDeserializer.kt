/*
 * Turns the response of the get-table-bucket-replication call into a
 * GetTableBucketReplicationResponse or a thrown exception. A non-success status goes to
 * throwGetTableBucketReplicationError, which never returns. Otherwise the JSON body fills a
 * builder through deserializeGetTableBucketReplicationOperationBody, and the result is built. The
 * body reader handles two keys: it hands the nested configuration object to a separate document
 * reader and reads versionToken as a string. The error path maps restJson1 error codes to typed
 * exceptions and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketReplicationResponse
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

class GetTableBucketReplicationOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketReplicationResponse {
        val response = call.response
        // Because the error function returns Nothing, the builder is created only for success
        // statuses.
        if (!response.status.isSuccess()) throwGetTableBucketReplicationError(context, call, payload)

        val builder = GetTableBucketReplicationResponse.Builder()

        // An absent payload yields a response with neither configuration nor versionToken set.
        payload ?.let { deserializeGetTableBucketReplicationOperationBody(builder, payload) }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwGetTableBucketReplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wrapping puts the already-read bytes back on the response. The copied call is what the typed
    // error deserializers receive, and the wrapped response is what the metadata records.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure here is rethrown as a generic S3TablesException with the original cause and
    // null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = S3TablesException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Compared with the policy call, this table also maps AccessDeniedException. An unknown code
    // falls back to a generic exception holding only the message.
    val err = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so every branch carries the wrapped
    // response and the parsed details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeGetTableBucketReplicationOperationBody(builder: GetTableBucketReplicationResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
    // configuration is a nested struct, so it is read by its own document reader rather than as a
    // scalar value.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The nested reader works on the same deserializer instance, so after it returns,
                // the loop continues with the next top-level key.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeTableBucketReplicationConfigurationDocument(deserializer)
                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()
                // Null marks the end of the object. Unknown keys are skipped, so a body with
                // configuration, versionToken and an extra key sets only the two known fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
