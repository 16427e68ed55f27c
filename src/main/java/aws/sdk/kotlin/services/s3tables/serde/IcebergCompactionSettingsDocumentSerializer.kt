/*
 * Writes an IcebergCompactionSettings as a JSON object, using the same key names its deserializer
 * reads. Only non-null members are written.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergCompactionSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeIcebergCompactionSettingsDocument(serializer: Serializer, input: IcebergCompactionSettings) {
    val strategyDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("strategy"))
    val targetFileSizeMbDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("targetFileSizeMB"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(strategyDescriptor)
        field(targetFileSizeMbDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null member is left out entirely rather than written as JSON null. Keys are written in
        // the order of these calls, so targetFileSizeMB comes before strategy.
        input.targetFileSizeMb?.let { field(targetFileSizeMbDescriptor, it) }
        // The enum is written as its string value.
        input.strategy?.let { field(strategyDescriptor, it.value) }
    }
}
