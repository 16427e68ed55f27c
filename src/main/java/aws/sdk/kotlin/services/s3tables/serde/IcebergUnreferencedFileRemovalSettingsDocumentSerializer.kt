/*
 * Writes IcebergUnreferencedFileRemovalSettings as a JSON object that holds only the non-null
 * values of nonCurrentDays and unreferencedDays.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergUnreferencedFileRemovalSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIcebergUnreferencedFileRemovalSettingsDocument(serializer: Serializer, input: IcebergUnreferencedFileRemovalSettings) {
    val NONCURRENTDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nonCurrentDays"))
    val UNREFERENCEDDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unreferencedDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NONCURRENTDAYS_DESCRIPTOR)
        field(UNREFERENCEDDAYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ?.let drops its key when the value is null. For example, nonCurrentDays = 10 with
        // unreferencedDays = null writes {"nonCurrentDays":10}.
        input.nonCurrentDays?.let { field(NONCURRENTDAYS_DESCRIPTOR, it) }
        input.unreferencedDays?.let { field(UNREFERENCEDDAYS_DESCRIPTOR, it) }
    }
}
