/*
 * Converts a CreateTableBucket HTTP response into a CreateTableBucketResponse or raises an error.
 * deserialize checks the status first: a non-success status goes to throwCreateTableBucketError,
 * whose return type is Nothing, so it never returns to this method. For a success status, the JSON
 * body's "arn" key, if present, fills the Builder, and then correctErrors and build run.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableBucketResponse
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

internal class CreateTableBucketOperationDeserializer : HttpDeserializer.NonStreaming<CreateTableBucketResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTableBucketResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateTableBucketError(context, call, payload)
        val builder = CreateTableBucketResponse.Builder()
        if (payload != null) deserializeCreateTableBucketOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Delegates to throwS3TablesError with the same three arguments. The Nothing return type means
 * callers can rely on it not returning normally.
 */
internal fun throwCreateTableBucketError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

internal fun deserializeCreateTableBucketOperationBody(builder: CreateTableBucketResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex gives null; "arn" is read as a String and other keys are
        // skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
