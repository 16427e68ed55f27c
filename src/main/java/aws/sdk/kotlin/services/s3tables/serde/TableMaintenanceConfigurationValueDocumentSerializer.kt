/*
 * Writes a TableMaintenanceConfigurationValue as a JSON object with an optional "settings" member
 * and an optional "status" member. The settings union is handed to
 * serializeTableMaintenanceSettingsDocument, which writes it as a nested object.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceConfigurationValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTableMaintenanceConfigurationValueDocument(serializer: Serializer, input: TableMaintenanceConfigurationValue) {
    val SETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("settings"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SETTINGS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out entirely rather than written as JSON null, so a value with
        // neither member set becomes {}. A settings union holding SdkUnknown makes the nested
        // serializer throw.
        input.settings?.let { field(SETTINGS_DESCRIPTOR, it, ::serializeTableMaintenanceSettingsDocument) }
        // The enum goes out as the string held in its value property.
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
    }
}
