/*
 * Maps a ListTableBuckets HTTP response to either a thrown service error or a
 * ListTableBucketsResponse. The status is checked before anything is parsed, and a non-success
 * status goes to the shared throwS3TablesError, which never returns. A successful body is parsed
 * by deserializeListTableBucketsOperationBody into continuationToken and tableBuckets. Each bucket
 * entry is read by deserializeTableBucketSummaryDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ListTableBucketsResponse
import aws.sdk.kotlin.services.s3tables.model.TableBucketSummary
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

internal class ListTableBucketsOperationDeserializer : HttpDeserializer.NonStreaming<ListTableBucketsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTableBucketsResponse {
        val response = call.response
        // Because the error path is typed Nothing, the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwListTableBucketsError(context, call, payload)
        val builder = ListTableBucketsResponse.Builder()
        // A missing body is not an error, and the response is built with its fields unset.
        if (payload != null) deserializeListTableBucketsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The per-operation alias keeps error mapping in the service-wide function.
 */
internal fun throwListTableBucketsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

/**
 * Writes the parsed values into the builder passed in, and returns nothing.
 */
internal fun deserializeListTableBucketsOperationBody(builder: ListTableBucketsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONTINUATIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("continuationToken"))
    val TABLEBUCKETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tableBuckets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTINUATIONTOKEN_DESCRIPTOR)
        field(TABLEBUCKETS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTINUATIONTOKEN_DESCRIPTOR.index -> builder.continuationToken = deserializeString()
                // Each bucket summary is read from the same deserializer, continuing at the
                // current array element.
                TABLEBUCKETS_DESCRIPTOR.index -> builder.tableBuckets = deserializer.deserializeList(TABLEBUCKETS_DESCRIPTOR) {
                    val col0 = mutableListOf<TableBucketSummary>()
                    while (hasNextElement()) {
                        // A null element makes the whole response fail with
                        // DeserializationException. For example, a tableBuckets array holding one
                        // object and one null throws instead of returning a single bucket.
                        val el0 = if (nextHasValue()) { deserializeTableBucketSummaryDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'tableBuckets'.") }
                        col0.add(el0)
                    }
                    // The returned list keeps the server's element order. An empty array gives an
                    // empty list, not null.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
