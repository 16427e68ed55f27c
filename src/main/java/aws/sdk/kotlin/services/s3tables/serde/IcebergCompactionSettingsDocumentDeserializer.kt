/*
 * Reads a JSON object with the keys "strategy" and "targetFileSizeMB" into an
 * IcebergCompactionSettings. It builds its field descriptors on each call and walks the object one
 * field at a time, filling a builder. It then corrects the builder and builds the result.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergCompactionSettings
import aws.sdk.kotlin.services.s3tables.model.IcebergCompactionStrategy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIcebergCompactionSettingsDocument(deserializer: Deserializer): IcebergCompactionSettings {
    val builder = IcebergCompactionSettings.Builder()
    val strategyDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("strategy"))
    val targetFileSizeMbDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("targetFileSizeMB"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(strategyDescriptor)
        field(targetFileSizeMbDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // The loop ends when findNextFieldIndex returns null, meaning the object has no more
            // fields. Any index other than the two declared descriptors' is skipped, so
            // unrecognized keys do not stop parsing.
            when (findNextFieldIndex()) {
                // The strategy arrives as a JSON string and becomes the enum through fromValue.
                strategyDescriptor.index -> builder.strategy = IcebergCompactionStrategy.fromValue(deserializeString())
                targetFileSizeMbDescriptor.index -> builder.targetFileSizeMb = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fill in defaults for required members before building
    builder.correctErrors()
    return builder.build()
}
