/*
 * Turns a PutTableBucketReplication HTTP call into a response holding the replication status and
 * version token. deserialize sends non-success statuses to the shared throwS3TablesError.
 * Otherwise it reads the JSON payload, when one is present, into the response builder through
 * deserializePutTableBucketReplicationOperationBody, and then builds the response.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketReplicationResponse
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

internal class PutTableBucketReplicationOperationDeserializer : HttpDeserializer.NonStreaming<PutTableBucketReplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutTableBucketReplicationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwPutTableBucketReplicationError(context, call, payload)
        val builder = PutTableBucketReplicationResponse.Builder()
        // A null payload leaves status and versionToken unset on the builder.
        if (payload != null) {
            deserializePutTableBucketReplicationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Errors go to the shared throwS3TablesError instead of a code dispatch kept in this file.
 */
internal fun throwPutTableBucketReplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

internal fun deserializePutTableBucketReplicationOperationBody(builder: PutTableBucketReplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }
    // Fields are read in whatever order they arrive. For {"status":"s","x":1,"versionToken":"t"},
    // status becomes s, x is skipped and versionToken becomes t.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()
                // A null index means the object has no more fields, so the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
