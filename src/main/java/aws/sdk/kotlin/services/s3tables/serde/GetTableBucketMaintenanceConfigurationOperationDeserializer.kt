/*
 * Decodes the response to a get-table-bucket-maintenance-configuration call. A non-success status
 * is first routed to the shared S3 Tables error handler. A success body is parsed into a builder,
 * where "configuration" becomes a map from maintenance type to configuration value and
 * "tableBucketARN" becomes the bucket ARN.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketMaintenanceConfigurationResponse
import aws.sdk.kotlin.services.s3tables.model.TableBucketMaintenanceConfigurationValue
import aws.sdk.kotlin.services.s3tables.model.TableBucketMaintenanceType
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

internal class GetTableBucketMaintenanceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetTableBucketMaintenanceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableBucketMaintenanceConfigurationResponse {
        val response = call.response
        // throwGetTableBucketMaintenanceConfigurationError returns Nothing, so on a failure status
        // it always throws and no response builder is created.
        if (!response.status.isSuccess()) throwGetTableBucketMaintenanceConfigurationError(context, call, payload)
        val builder = GetTableBucketMaintenanceConfigurationResponse.Builder()
        // A null payload yields a response with no fields set, apart from whatever correctErrors
        // changes.
        if (payload != null) deserializeGetTableBucketMaintenanceConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This operation adds no error mapping of its own; it forwards all three arguments to
 * throwS3TablesError.
 */
internal fun throwGetTableBucketMaintenanceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)

internal fun deserializeGetTableBucketMaintenanceConfigurationOperationBody(builder: GetTableBucketMaintenanceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("configuration"))
    val TABLEBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableBucketARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(TABLEBUCKETARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested map is read with the outer deserializer, and the whole map replaces
                // builder.configuration in one assignment.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializer.deserializeMap(CONFIGURATION_DESCRIPTOR) {
                    val map0 = mutableMapOf<TableBucketMaintenanceType, TableBucketMaintenanceConfigurationValue>()
                    while (hasNextEntry()) {
                        // Each JSON key string is converted to TableBucketMaintenanceType with
                        // fromValue before it is used as a map key.
                        val k0 = TableBucketMaintenanceType.fromValue(key())
                        // An entry whose value is JSON null is dropped through continue, after its
                        // key has been read. For example, two entries with one null value give a
                        // one-entry map.
                        val v0 = if (nextHasValue()) { deserializeTableBucketMaintenanceConfigurationValueDocument(deserializer) } else continue
                        // If a key appears twice, the later value overwrites the earlier one.
                        map0[k0] = v0
                    }
                    map0
                }
                // The wire key is "tableBucketARN", with capital letters, while the builder
                // property is tableBucketArn.
                TABLEBUCKETARN_DESCRIPTOR.index -> builder.tableBucketArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
