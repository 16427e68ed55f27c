/*
 * Writes an IcebergMetadata as a JSON object. Its nested schema, schemaV2, partitionSpec and
 * writeOrder members are each handed to their own document serializer, and its properties map is
 * written entry by entry. Any member that is null is omitted.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergMetadata
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeIcebergMetadataDocument(serializer: Serializer, input: IcebergMetadata) {
    // The SerialKind on each descriptor tells the serializer whether the field opens a nested
    // object or a map. The JSON names are the keys that appear in the output.
    val partitionSpecDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("partitionSpec"))
    val propertiesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("properties"))
    val schemaDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("schema"))
    val schemaV2Descriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("schemaV2"))
    val writeOrderDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("writeOrder"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(partitionSpecDescriptor)
        field(propertiesDescriptor)
        field(schemaDescriptor)
        field(schemaV2Descriptor)
        field(writeOrderDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Each nested struct is passed with a function reference that writes its contents inside
        // this field. Schema and schemaV2 are checked independently, so both are written when both
        // are set.
        input.schema?.let { field(schemaDescriptor, it, ::serializeIcebergSchemaDocument) }
        input.schemaV2?.let { field(schemaV2Descriptor, it, ::serializeIcebergSchemaV2Document) }
        input.partitionSpec?.let { field(partitionSpecDescriptor, it, ::serializeIcebergPartitionSpecDocument) }
        input.writeOrder?.let { field(writeOrderDescriptor, it, ::serializeIcebergSortOrderDocument) }
        // Properties become a nested JSON object with one key per map entry, written in the map's
        // iteration order. A non-null empty map still yields an empty object.
        input.properties?.let { map ->
            mapField(propertiesDescriptor) {
                map.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
}
