/*
 * Maps a ListTables HTTP response either to a thrown error or to a ListTablesResponse. A
 * non-success status goes straight to throwS3TablesError, which never returns. Otherwise the JSON
 * body is read by deserializeListTablesOperationBody into continuationToken and a tables list.
 * Each table entry is parsed by deserializeTableSummaryDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ListTablesResponse
import aws.sdk.kotlin.services.s3tables.model.TableSummary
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

internal class ListTablesOperationDeserializer : HttpDeserializer.NonStreaming<ListTablesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTablesResponse {
        val response = call.response
        // throwListTablesError has type Nothing, so control never reaches the builder on a failed
        // status.
        if (!response.status.isSuccess()) throwListTablesError(context, call, payload)
        val builder = ListTablesResponse.Builder()
        // A null payload leaves continuationToken and tables unset on the built response.
        if (payload != null) deserializeListTablesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This delegates to the shared service error mapper, so ListTables has no error handling of its
 * own.
 */
internal fun throwListTablesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

/**
 * Mutates the supplied builder. Any JSON key other than continuationToken or tables is skipped.
 */
internal fun deserializeListTablesOperationBody(builder: ListTablesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONTINUATIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("continuationToken"))
    val TABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tables"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTINUATIONTOKEN_DESCRIPTOR)
        field(TABLES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTINUATIONTOKEN_DESCRIPTOR.index -> builder.continuationToken = deserializeString()
                // Nested table objects are read from the same deserializer, in array order.
                TABLES_DESCRIPTOR.index -> builder.tables = deserializer.deserializeList(TABLES_DESCRIPTOR) {
                    val col0 = mutableListOf<TableSummary>()
                    while (hasNextElement()) {
                        // Null entries are rejected. For example, "tables": [null] throws
                        // DeserializationException instead of returning an empty list.
                        val el0 = if (nextHasValue()) { deserializeTableSummaryDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'tables'.") }
                        col0.add(el0)
                    }
                    // If the tables key is absent the property stays null, and an empty array
                    // gives an empty list.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
