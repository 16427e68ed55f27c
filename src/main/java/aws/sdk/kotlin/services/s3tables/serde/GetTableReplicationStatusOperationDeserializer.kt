/*
 * Decodes the response to a get-table-replication-status call. A failure status goes to the shared
 * S3 Tables error handler. A success body fills "destinations", a list of
 * ReplicationDestinationStatusModel, and "sourceTableArn". Unlike the map-valued responses, a null
 * element in the list is treated as an invalid response.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableReplicationStatusResponse
import aws.sdk.kotlin.services.s3tables.model.ReplicationDestinationStatusModel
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

internal class GetTableReplicationStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetTableReplicationStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableReplicationStatusResponse {
        // The error function returns Nothing, so a non-success call never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetTableReplicationStatusError(context, call, payload)
        val builder = GetTableReplicationStatusResponse.Builder()
        // With a null payload, the response is built with neither field set.
        if (payload != null) deserializeGetTableReplicationStatusOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This operation has no error decoding of its own beyond throwS3TablesError.
 */
internal fun throwGetTableReplicationStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

internal fun deserializeGetTableReplicationStatusOperationBody(builder: GetTableReplicationStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
    val SOURCETABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceTableArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS_DESCRIPTOR)
        field(SOURCETABLEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is decoded in JSON order and replaces builder.destinations as a whole.
                DESTINATIONS_DESCRIPTOR.index -> builder.destinations = deserializer.deserializeList(DESTINATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReplicationDestinationStatusModel>()
                    while (hasNextElement()) {
                        // Each non-null element is decoded by the destination-status document
                        // deserializer on the outer deserializer.
                        val el0 = if (nextHasValue()) {
                            deserializeReplicationDestinationStatusModelDocument(deserializer)
                        } else {
                            // A JSON null element aborts the whole response with
                            // DeserializationException rather than being skipped. For example,
                            // [{...}, null] fails at the second element.
                            throw DeserializationException("Invalid server response, missing required field from 'destinations'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // The source table ARN is copied as a plain string.
                SOURCETABLEARN_DESCRIPTOR.index -> builder.sourceTableArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
