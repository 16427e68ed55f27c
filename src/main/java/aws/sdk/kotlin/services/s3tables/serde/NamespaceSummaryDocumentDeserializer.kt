/*
 * Reads one namespace summary object into NamespaceSummary. It takes createdAt as an ISO-8601
 * timestamp, createdBy and ownerAccountId as strings, and namespace as an array of strings.
 * ListNamespaces calls it once for each element of its namespaces array, and each call consumes
 * exactly one object.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.NamespaceSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeNamespaceSummaryDocument(deserializer: Deserializer): NamespaceSummary {
    val builder = NamespaceSummary.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    // namespace is declared as a List, so the value is an array of strings and not a single
    // string.
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("namespace"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccountId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // createdAt must be ISO-8601 text.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // The array is read from the same deserializer at the current key.
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializer.deserializeList(NAMESPACE_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null string in the namespace array throws DeserializationException.
                        // For example, ["a", null] fails instead of yielding ["a"].
                        val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'namespace'.") }
                        col0.add(el0)
                    }
                    // An empty array gives an empty list, and an absent key leaves namespace null.
                    col0
                }
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop has consumed the whole object and before build.
    builder.correctErrors()
    return builder.build()
}
