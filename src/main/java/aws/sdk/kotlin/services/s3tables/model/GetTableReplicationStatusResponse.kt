/*
 * Reports replication status for a source table: the source ARN and a list of per-destination
 * status entries, both required. Fields are set on the nested Builder and checked by
 * requireNotNull in the private constructor, and correctErrors can fill missing ones beforehand.
 * Equality and hashing cover both fields, with the list compared element by element.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableReplicationStatusResponse private constructor(builder: Builder) {
    public val destinations: List<ReplicationDestinationStatusModel> = requireNotNull(builder.destinations) { "A non-null value must be provided for destinations" }
    public val sourceTableArn: String = requireNotNull(builder.sourceTableArn) { "A non-null value must be provided for sourceTableArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableReplicationStatusResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableReplicationStatusResponse(")
        append("destinations=$destinations,")
        append("sourceTableArn=$sourceTableArn")
        append(")")
    }

    override fun hashCode(): Int {
        // The list's hash follows List.hashCode, so it depends on element order. The same
        // destinations in another order give a different hash and are not equal.
        var result = destinations.hashCode()
        result = 31 * result + (sourceTableArn.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableReplicationStatusResponse
        if (destinations != other.destinations) return false
        if (sourceTableArn != other.sourceTableArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableReplicationStatusResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destinations: List<ReplicationDestinationStatusModel>? = null
        public var sourceTableArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableReplicationStatusResponse) : this() {
            this.destinations = x.destinations
            this.sourceTableArn = x.sourceTableArn
        }

        @PublishedApi
        internal fun build(): GetTableReplicationStatusResponse = GetTableReplicationStatusResponse(this)

        internal fun correctErrors(): Builder {
            // A missing list becomes an empty list and a missing ARN an empty string, so build()
            // passes its null checks.
            if (destinations == null) destinations = emptyList()
            if (sourceTableArn == null) sourceTableArn = ""
            return this
        }
    }
}
