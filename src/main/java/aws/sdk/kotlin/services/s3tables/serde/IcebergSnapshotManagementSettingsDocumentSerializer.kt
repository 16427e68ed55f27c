/*
 * Writes IcebergSnapshotManagementSettings as a JSON object with the two optional integer keys
 * maxSnapshotAgeHours and minSnapshotsToKeep.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergSnapshotManagementSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIcebergSnapshotManagementSettingsDocument(serializer: Serializer, input: IcebergSnapshotManagementSettings) {
    val MAXSNAPSHOTAGEHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxSnapshotAgeHours"))
    val MINSNAPSHOTSTOKEEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minSnapshotsToKeep"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXSNAPSHOTAGEHOURS_DESCRIPTOR)
        field(MINSNAPSHOTSTOKEEP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties produce no key. For example, maxSnapshotAgeHours = null and
        // minSnapshotsToKeep = 3 write only {"minSnapshotsToKeep":3}, and two nulls write {}.
        input.maxSnapshotAgeHours?.let { field(MAXSNAPSHOTAGEHOURS_DESCRIPTOR, it) }
        input.minSnapshotsToKeep?.let { field(MINSNAPSHOTSTOKEEP_DESCRIPTOR, it) }
    }
}
