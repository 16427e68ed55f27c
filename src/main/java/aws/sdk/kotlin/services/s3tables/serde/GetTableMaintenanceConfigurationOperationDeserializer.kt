/*
 * Decodes the response to a get-table-maintenance-configuration call. A failure status goes to the
 * shared S3 Tables error handler. A success body fills the builder with "configuration", a map
 * from TableMaintenanceType to TableMaintenanceConfigurationValue, and "tableARN".
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableMaintenanceConfigurationResponse
import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceConfigurationValue
import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceType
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

internal class GetTableMaintenanceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetTableMaintenanceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableMaintenanceConfigurationResponse {
        // The error function returns Nothing, so a non-success status always throws before any
        // parsing.
        if (!call.response.status.isSuccess()) throwGetTableMaintenanceConfigurationError(context, call, payload)
        val builder = GetTableMaintenanceConfigurationResponse.Builder()
        // Without a payload, the response is built with neither field set.
        if (payload != null) deserializeGetTableMaintenanceConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This operation has no error decoding of its own; everything goes through throwS3TablesError.
 */
internal fun throwGetTableMaintenanceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

internal fun deserializeGetTableMaintenanceConfigurationOperationBody(builder: GetTableMaintenanceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("configuration"))
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(TABLEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The whole decoded map replaces builder.configuration; the values are read by the
                // per-value document deserializer, using the same outer deserializer.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializer.deserializeMap(CONFIGURATION_DESCRIPTOR) {
                    val map0 = mutableMapOf<TableMaintenanceType, TableMaintenanceConfigurationValue>()
                    while (hasNextEntry()) {
                        val k0 = TableMaintenanceType.fromValue(key())
                        // Entries with a JSON null value are skipped after their key is consumed,
                        // so they never appear in the map. A repeated key keeps the last non-null
                        // value.
                        val v0 = if (nextHasValue()) { deserializeTableMaintenanceConfigurationValueDocument(deserializer) } else continue
                        map0[k0] = v0
                    }
                    map0
                }
                // The wire key "tableARN" is mapped onto the builder property tableArn.
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
