/*
 * Writes one IcebergSortField as a JSON object with the keys direction, null-order, source-id and
 * transform. All four keys are written with no null checks. Both enums go out as their value
 * strings, source-id as an integer and transform as a plain string.
 * serializeIcebergSortOrderDocument uses this function for each entry of a sort order.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergSortField
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIcebergSortFieldDocument(serializer: Serializer, input: IcebergSortField) {
    val DIRECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("direction"))
    val NULLORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("null-order"))
    val SOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("source-id"))
    val TRANSFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transform"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIRECTION_DESCRIPTOR)
        field(NULLORDER_DESCRIPTOR)
        field(SOURCEID_DESCRIPTOR)
        field(TRANSFORM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The keys are written in this call order. The descriptor JSON names control the
        // hyphenated spelling, not the Kotlin property names.
        field(DIRECTION_DESCRIPTOR, input.direction.value)
        field(NULLORDER_DESCRIPTOR, input.nullOrder.value)
        field(SOURCEID_DESCRIPTOR, input.sourceId)
        field(TRANSFORM_DESCRIPTOR, input.transform)
    }
}
