/*
 * Decodes the response to a get-table-maintenance-job-status call. A failure status is passed to
 * the shared S3 Tables error handler. A success body fills "status", a map from
 * TableMaintenanceJobType to TableMaintenanceJobStatusValue, and "tableARN".
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableMaintenanceJobStatusResponse
import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceJobStatusValue
import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceJobType
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetTableMaintenanceJobStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetTableMaintenanceJobStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableMaintenanceJobStatusResponse {
        // The status check comes first, and its error function returns Nothing, so error bodies
        // are never parsed as a status response.
        if (!call.response.status.isSuccess()) throwGetTableMaintenanceJobStatusError(context, call, payload)
        val builder = GetTableMaintenanceJobStatusResponse.Builder()
        // A missing payload yields a response with neither field set.
        if (payload != null) deserializeGetTableMaintenanceJobStatusOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Errors for this operation are handled entirely by throwS3TablesError.
 */
internal fun throwGetTableMaintenanceJobStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

internal fun deserializeGetTableMaintenanceJobStatusOperationBody(builder: GetTableMaintenanceJobStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("status"))
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(TABLEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The decoded map replaces builder.status as a whole; each value is read by the
                // job-status value document deserializer on the same deserializer.
                STATUS_DESCRIPTOR.index -> builder.status = deserializer.deserializeMap(STATUS_DESCRIPTOR) {
                    val map0 = mutableMapOf<TableMaintenanceJobType, TableMaintenanceJobStatusValue>()
                    while (hasNextEntry()) {
                        val k0 = TableMaintenanceJobType.fromValue(key())
                        // A null value makes the loop continue after its key has been read, so
                        // that job type is left out of the map instead of mapping to null.
                        val v0 = if (nextHasValue()) { deserializeTableMaintenanceJobStatusValueDocument(deserializer) } else continue
                        map0[k0] = v0
                    }
                    map0
                }
                // The builder's tableArn comes from the wire key "tableARN".
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
