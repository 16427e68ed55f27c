/*
 * Reads a JSON object into IcebergSnapshotManagementSettings, taking only the integer keys
 * maxSnapshotAgeHours and minSnapshotsToKeep. It pairs each key with a local descriptor index and
 * fills a builder before the object is built.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergSnapshotManagementSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIcebergSnapshotManagementSettingsDocument(deserializer: Deserializer): IcebergSnapshotManagementSettings {
    val builder = IcebergSnapshotManagementSettings.Builder()
    val MAXSNAPSHOTAGEHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxSnapshotAgeHours"))
    val MINSNAPSHOTSTOKEEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minSnapshotsToKeep"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXSNAPSHOTAGEHOURS_DESCRIPTOR)
        field(MINSNAPSHOTSTOKEEP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, and that ends the loop. A key
        // that appears twice overwrites the earlier value, so the last one wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MAXSNAPSHOTAGEHOURS_DESCRIPTOR.index -> builder.maxSnapshotAgeHours = deserializeInt()
                MINSNAPSHOTSTOKEEP_DESCRIPTOR.index -> builder.minSnapshotsToKeep = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every key has been read, then build turns the builder into the
    // result.
    builder.correctErrors()
    return builder.build()
}
