/*
 * Maps a ListNamespaces HTTP response either to an error or to a ListNamespacesResponse. The class
 * checks the status first and sends any non-success response to the shared S3 Tables error
 * handler, which never returns. On success it builds the response from the JSON body through
 * deserializeListNamespacesOperationBody. That function reads continuationToken and the namespaces
 * array, and each array entry is read by deserializeNamespaceSummaryDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ListNamespacesResponse
import aws.sdk.kotlin.services.s3tables.model.NamespaceSummary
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListNamespacesOperationDeserializer : HttpDeserializer.NonStreaming<ListNamespacesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListNamespacesResponse {
        val response = call.response
        // throwListNamespacesError returns Nothing, so an error status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwListNamespacesError(context, call, payload)
        val builder = ListNamespacesResponse.Builder()
        // A null body on success gives a response with both continuationToken and namespaces
        // unset.
        if (payload != null) deserializeListNamespacesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This is only a per-operation name for the service-wide throwS3TablesError, so all errors share
 * one mapping.
 */
internal fun throwListNamespacesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

/**
 * Parses the success body into the caller's builder in place. Keys other than the two listed are
 * skipped.
 */
internal fun deserializeListNamespacesOperationBody(builder: ListNamespacesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONTINUATIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("continuationToken"))
    val NAMESPACES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("namespaces"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTINUATIONTOKEN_DESCRIPTOR)
        field(NAMESPACES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTINUATIONTOKEN_DESCRIPTOR.index -> builder.continuationToken = deserializeString()
                // The list is read through the same deserializer, so the nested objects are
                // consumed from the current position in the payload.
                NAMESPACES_DESCRIPTOR.index -> builder.namespaces = deserializer.deserializeList(NAMESPACES_DESCRIPTOR) {
                    val col0 = mutableListOf<NamespaceSummary>()
                    while (hasNextElement()) {
                        // A JSON null inside the array fails the whole parse instead of being
                        // dropped. For example, [{...}, null] throws DeserializationException on
                        // the second element.
                        val el0 = if (nextHasValue()) { deserializeNamespaceSummaryDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'namespaces'.") }
                        col0.add(el0)
                    }
                    // An empty array yields an empty list, while an absent namespaces key leaves
                    // the property null.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
