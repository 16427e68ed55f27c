/*
 * Writes an IcebergSortOrder as a JSON object holding a fields array and an integer order-id. Each
 * array entry is written by serializeIcebergSortFieldDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.IcebergSortOrder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIcebergSortOrderDocument(serializer: Serializer, input: IcebergSortOrder) {
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fields"))
    val ORDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("order-id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
        field(ORDERID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The list key is always written, so an empty fields list becomes "fields": [].
        listField(FIELDS_DESCRIPTOR) {
            for (el0 in input.fields) {
                // asSdkSerializable wraps each sort field together with the function reference, so
                // the nested object is written inside the array.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeIcebergSortFieldDocument))
            }
        }
        // order-id is written with no null check, after the array.
        field(ORDERID_DESCRIPTOR, input.orderId)
    }
}
