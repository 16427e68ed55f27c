/*
 * Reads a JSON object into IcebergUnreferencedFileRemovalSettings, taking the integers
 * nonCurrentDays and unreferencedDays. Any other key is skipped, and the builder is corrected and
 * then built.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergUnreferencedFileRemovalSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIcebergUnreferencedFileRemovalSettingsDocument(deserializer: Deserializer): IcebergUnreferencedFileRemovalSettings {
    val builder = IcebergUnreferencedFileRemovalSettings.Builder()
    val NONCURRENTDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nonCurrentDays"))
    val UNREFERENCEDDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unreferencedDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NONCURRENTDAYS_DESCRIPTOR)
        field(UNREFERENCEDDAYS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop stops when findNextFieldIndex reports no more keys (null). A key that is
        // missing leaves that builder property unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NONCURRENTDAYS_DESCRIPTOR.index -> builder.nonCurrentDays = deserializeInt()
                // If unreferencedDays appears twice, for example 3 and then 7, the builder keeps
                // 7.
                UNREFERENCEDDAYS_DESCRIPTOR.index -> builder.unreferencedDays = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
