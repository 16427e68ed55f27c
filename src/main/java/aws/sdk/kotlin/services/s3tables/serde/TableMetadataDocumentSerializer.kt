/*
 * Writes the TableMetadata union as a JSON object keyed "iceberg", the one variant with a wire
 * form. The Iceberg metadata itself is written by serializeIcebergMetadataDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableMetadata
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTableMetadataDocument(serializer: Serializer, input: TableMetadata) {
    val ICEBERG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("iceberg"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ICEBERG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // SdkUnknown throws SerializationException instead of writing an empty object, so a
        // request carrying an unrecognized metadata variant fails during serialization.
        when (input) {
            is TableMetadata.Iceberg -> field(ICEBERG_DESCRIPTOR, input.value, ::serializeIcebergMetadataDocument)
            is TableMetadata.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
