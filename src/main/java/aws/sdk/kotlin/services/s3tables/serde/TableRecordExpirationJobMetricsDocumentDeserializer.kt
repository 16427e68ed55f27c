/*
 * Reads a record-expiration job's metrics object into TableRecordExpirationJobMetrics. Its three
 * counters arrive in any order and are each read as a 64-bit Long.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableRecordExpirationJobMetrics
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTableRecordExpirationJobMetricsDocument(deserializer: Deserializer): TableRecordExpirationJobMetrics {
    val builder = TableRecordExpirationJobMetrics.Builder()
    val DELETEDDATAFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("deletedDataFiles"))
    val DELETEDRECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("deletedRecords"))
    val REMOVEDFILESSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("removedFilesSize"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETEDDATAFILES_DESCRIPTOR)
        field(DELETEDRECORDS_DESCRIPTOR)
        field(REMOVEDFILESSIZE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Long counters hold totals beyond the Int range, such as a removedFilesSize above
            // 2147483647. A key absent from the JSON leaves its builder field untouched, and
            // unknown keys are skipped with their whole value.
            when (findNextFieldIndex()) {
                DELETEDDATAFILES_DESCRIPTOR.index -> builder.deletedDataFiles = deserializeLong()
                DELETEDRECORDS_DESCRIPTOR.index -> builder.deletedRecords = deserializeLong()
                REMOVEDFILESSIZE_DESCRIPTOR.index -> builder.removedFilesSize = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction and build happen only after the closing brace, once all three counters that were
    // present have been read.
    builder.correctErrors()
    return builder.build()
}
