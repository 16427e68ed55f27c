/*
 * Writes a SchemaField as a JSON object with name, required and type. The descriptors are built on
 * each call, and fields go into whatever Serializer the caller passes in.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.SchemaField
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSchemaFieldDocument(serializer: Serializer, input: SchemaField) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val REQUIRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("required"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(REQUIRED_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // name and type are written unconditionally, but required only appears when it is
        // non-null. For example, {"name":"c","type":"t"} when required is unset.
        field(NAME_DESCRIPTOR, input.name)
        input.required?.let { field(REQUIRED_DESCRIPTOR, it) }
        field(TYPE_DESCRIPTOR, input.type)
    }
}
