/*
 * Reads one maintenance job's status object from JSON into a TableMaintenanceJobStatusValue. Each
 * key found fills the matching builder field, so keys may arrive in any order. The builder is
 * corrected and built only after the object's closing brace.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.JobStatus
import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceJobStatusValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeTableMaintenanceJobStatusValueDocument(deserializer: Deserializer): TableMaintenanceJobStatusValue {
    val builder = TableMaintenanceJobStatusValue.Builder()
    val FAILUREMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureMessage"))
    val LASTRUNTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastRunTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILUREMESSAGE_DESCRIPTOR)
        field(LASTRUNTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the closing brace, which ends the loop. A key not
            // declared in OBJ_DESCRIPTOR lands in else, and its whole value is skipped, so extra
            // server fields do not break parsing.
            when (findNextFieldIndex()) {
                FAILUREMESSAGE_DESCRIPTOR.index -> builder.failureMessage = deserializeString()
                // Only ISO 8601 text is accepted; a string such as "yesterday" raises
                // DeserializationException and fails the enclosing read.
                LASTRUNTIMESTAMP_DESCRIPTOR.index -> builder.lastRunTimestamp = deserializeInstant(TimestampFormat.ISO_8601)
                STATUS_DESCRIPTOR.index -> builder.status = JobStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every key has been read and before build, so it sees the complete
    // builder.
    builder.correctErrors()
    return builder.build()
}
