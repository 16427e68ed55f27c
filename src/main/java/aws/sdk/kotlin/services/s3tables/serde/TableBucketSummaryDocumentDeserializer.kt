/*
 * Reads one table-bucket summary object from the JSON stream, covering ARN, creation time, name,
 * owner account, bucket id and bucket type. A key-by-key loop routes each known key to the
 * matching builder property and skips unknown ones. The builder is then finished with
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketSummary
import aws.sdk.kotlin.services.s3tables.model.TableBucketType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeTableBucketSummaryDocument(deserializer: Deserializer): TableBucketSummary {
    val builder = TableBucketSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccountId"))
    val TABLEBUCKETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableBucketId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    // The registration order here fixes each descriptor's index, and the when below matches keys
    // by those indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(TABLEBUCKETID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // createdAt is parsed as an ISO 8601 string, not as epoch seconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                TABLEBUCKETID_DESCRIPTOR.index -> builder.tableBucketId = deserializeString()
                // The type string goes through TableBucketType.fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = TableBucketType.fromValue(deserializeString())
                // The loop ends when findNextFieldIndex reports the end of the object with null.
                // For example, an object holding only "arn" and an unknown key sets arn, skips the
                // other key, and leaves every other property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
