/*
 * Converts the HTTP response of the update-table-metadata-location operation into a response
 * object or a thrown exception. On a success status, the builder is filled from the JSON body when
 * a payload exists, then correctErrors runs and the response is built. On a failure status,
 * control goes to throwUpdateTableMetadataLocationError, which parses the restJson1 error code,
 * builds the matching typed exception, attaches metadata and throws. The body reader maps five
 * JSON keys onto the builder, one of which is a list of strings.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.sdk.kotlin.services.s3tables.model.UpdateTableMetadataLocationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateTableMetadataLocationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateTableMetadataLocationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateTableMetadataLocationResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Declared to return Nothing, so the success path below is reached only for success
            // statuses.
            throwUpdateTableMetadataLocationError(context, call, payload)
        }

        val builder = UpdateTableMetadataLocationResponse.Builder()
        // A null payload leaves all five fields unset, and the response is still built.
        if (payload != null) {
            deserializeUpdateTableMetadataLocationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Uses the same error code dispatch as the other operations: a parse failure gives a generic
 * S3TablesException with no error details, and an unknown code gives an S3TablesException with the
 * parsed message.
 */
internal fun throwUpdateTableMetadataLocationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure becomes the cause of the thrown exception, so the original error stays
        // reachable.
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    val baseException = errorDetails.run {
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
    // Metadata is attached for every code, including the fallback branch, before the throw.
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

/**
 * Reads the success body as one JSON object. Keys are matched by their JSON names, not by builder
 * property names, so "tableARN" sets tableArn.
 */
internal fun deserializeUpdateTableMetadataLocationOperationBody(builder: UpdateTableMetadataLocationResponse.Builder, payload: ByteArray) {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)
    val METADATALOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataLocation"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("namespace"))
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableARN"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))

    // Only fields registered here can be matched in the loop below; any other key reaches the else
    // branch and is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATALOCATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(TABLEARN_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null from findNextFieldIndex marks the end of the object and ends the loop.
            when (findNextFieldIndex()) {
                METADATALOCATION_DESCRIPTOR.index -> builder.metadataLocation = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Builds a fresh list for "namespace", so it replaces rather than extends any
                // earlier value on the builder.
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializer.deserializeList(NAMESPACE_DESCRIPTOR) {
        		    val col0 = mutableListOf<String>()
        		    while (hasNextElement()) {
        		        // A null element is rejected. For example, ["a", null] throws
        		        // DeserializationException at the second element, and no namespace is set.
        		        val el0 = if (nextHasValue()) {
        		            deserializeString()
        		        } else throw DeserializationException("Invalid server response, missing required field from 'namespace'.")
        		        col0.add(el0)
        		    }
        		    col0
        		}
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
