/*
 * Reads the reply to a put-table-replication call. A failed status goes to the shared error
 * handler. A successful JSON body fills in status and versionToken on the response builder,
 * through a field-by-field loop over the object.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableReplicationResponse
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

internal class PutTableReplicationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableReplicationResponse {
        if (!call.response.status.isSuccess()) throwPutTableReplicationError(context, call, payload)
        val builder = PutTableReplicationResponse.Builder()
        // A null payload skips parsing, leaving both fields unset. An empty-but-present payload is
        // still handed to the JSON parser.
        if (payload != null) deserializePutTableReplicationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutTableReplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

/**
 * The field indices come from the order of registration in OBJ_DESCRIPTOR. The when in the loop
 * matches against those same descriptors, so the two must stay in step.
 */
internal fun deserializePutTableReplicationOperationBody(builder: PutTableReplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns the index of a known key, an index outside the known ones for
        // an unknown key, and null once the object ends. For example,
        // {"status":"a","extra":1,"versionToken":"b"} sets status to "a", skips extra and sets
        // versionToken to "b".
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()
                // Only the end of the object ends the loop. Unknown keys fall through to
                // skipValue, which consumes their whole value, nested or not.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
