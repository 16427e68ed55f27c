/*
 * Writes one IcebergPartitionField as a JSON object with the keys field-id, name, source-id and
 * transform. The four field descriptors and the object descriptor are rebuilt on every call and
 * then used inside a single beginStruct/endStruct pair.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergPartitionField
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeIcebergPartitionFieldDocument(serializer: Serializer, input: IcebergPartitionField) {
    val FIELDID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("field-id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("source-id"))
    val TRANSFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transform"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SOURCEID_DESCRIPTOR)
        field(TRANSFORM_DESCRIPTOR)
    }
    // Keys are written in this call order (source-id, transform, name, field-id), not in the order
    // the descriptors were registered above.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        field(SOURCEID_DESCRIPTOR, input.sourceId)
        field(TRANSFORM_DESCRIPTOR, input.transform)
        field(NAME_DESCRIPTOR, input.name)
        // field-id is optional: when fieldId is null the key is left out of the object rather than
        // written as null.
        input.fieldId?.let { field(FIELDID_DESCRIPTOR, it) }
    }.endStruct()
}
