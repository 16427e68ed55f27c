/*
 * Writes an IcebergSchema as a JSON object whose only key is fields. Each schema field becomes a
 * nested object produced by serializeSchemaFieldDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergSchema
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeIcebergSchemaDocument(serializer: Serializer, input: IcebergSchema) {
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // The array is written even when fields is empty, which gives an empty fields array in the
        // output.
        listField(FIELDS_DESCRIPTOR) {
            for (el in input.fields) {
                // Every element goes through serializeSchemaFieldDocument, so a change there
                // changes each schema field written here.
                serializeSdkSerializable(asSdkSerializable(el, ::serializeSchemaFieldDocument))
            }
        }
    }.endStruct()
}
