/*
 * Writes an IcebergSchemaV2 as one JSON object under the hyphenated keys fields,
 * identifier-field-ids, schema-id and type. The fields list and the type are written on every
 * call. The identifier ids and the schema id are left out when they are null. Each entry of the
 * fields list is written by serializeSchemaV2FieldDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergSchemaV2
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIcebergSchemaV2Document(serializer: Serializer, input: IcebergSchemaV2) {
    // The descriptors are local, so they are rebuilt on each call, and the object descriptor only
    // groups them for serializeStruct.
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val IDENTIFIERFIELDIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("identifier-field-ids"))
    val SCHEMAID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("schema-id"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
        field(IDENTIFIERFIELDIDS_DESCRIPTOR)
        field(SCHEMAID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(FIELDS_DESCRIPTOR) {
            // Elements are written in list order, and each element becomes a nested object
            // produced by the schema-field serializer.
            for (el0 in input.fields) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeSchemaV2FieldDocument))
            }
        }
        // A null list drops the key entirely, while an empty list still writes
        // "identifier-field-ids": [].
        input.identifierFieldIds?.let { ids ->
            listField(IDENTIFIERFIELDIDS_DESCRIPTOR) {
                for (el0 in ids) serializeInt(el0)
            }
        }
        input.schemaId?.let { field(SCHEMAID_DESCRIPTOR, it) }
        // The enum is written as its value string, not as the Kotlin constant name.
        field(TYPE_DESCRIPTOR, input.type.value)
    }
}
