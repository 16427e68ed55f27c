/*
 * Writes an IcebergPartitionSpec as a JSON object with a fields array and an optional spec-id.
 * Each array element is written as a nested object by serializeIcebergPartitionFieldDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergPartitionSpec
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeIcebergPartitionSpecDocument(serializer: Serializer, input: IcebergPartitionSpec) {
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val SPECID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("spec-id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
        field(SPECID_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // The fields key is written in every case, so an empty list gives an empty array rather
        // than a missing key.
        listField(FIELDS_DESCRIPTOR) {
            for (el in input.fields) {
                // asSdkSerializable pairs the element with the per-field serializer so the list
                // writer can emit it as a nested object.
                serializeSdkSerializable(asSdkSerializable(el, ::serializeIcebergPartitionFieldDocument))
            }
        }
        // spec-id is skipped entirely when specId is null.
        input.specId?.let { field(SPECID_DESCRIPTOR, it) }
    }.endStruct()
}
