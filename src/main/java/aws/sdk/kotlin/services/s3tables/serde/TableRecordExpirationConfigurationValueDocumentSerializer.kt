/*
 * Writes a TableRecordExpirationConfigurationValue as a JSON object holding an integer "days" and
 * the status enum's string value.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableRecordExpirationConfigurationValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTableRecordExpirationConfigurationValueDocument(serializer: Serializer, input: TableRecordExpirationConfigurationValue) {
    val DAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("days"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DAYS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null members are omitted. So days = 30 with no status gives {"days":30}, while a
        // days of 0 is still written.
        input.days?.let { field(DAYS_DESCRIPTOR, it) }
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
    }
}
