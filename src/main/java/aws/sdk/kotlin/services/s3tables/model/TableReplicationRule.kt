/*
 * Wraps a required list of replication destinations behind a Builder. build throws
 * IllegalArgumentException if destinations was never set, while correctErrors substitutes an empty
 * list so construction succeeds. Equality and hashing delegate to the list, so destinations are
 * compared element by element in order.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TableReplicationRule private constructor(builder: Builder) {
    public val destinations: List<ReplicationDestination> = requireNotNull(builder.destinations) { "A non-null value must be provided for destinations" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableReplicationRule = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableReplicationRule(")
        append("destinations=$destinations")
        append(")")
    }

    override fun hashCode(): Int {
        // Equals the list's own hash; an empty list gives 1, because List.hashCode starts from 1.
        var result = destinations.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableReplicationRule
        if (destinations != other.destinations) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableReplicationRule = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destinations: List<ReplicationDestination>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableReplicationRule) : this() {
            this.destinations = x.destinations
        }

        @PublishedApi
        internal fun build(): TableReplicationRule = TableReplicationRule(this)

        // destinations is the only field that can be missing; a null becomes emptyList() and
        // nothing else changes.
        internal fun correctErrors(): Builder {
            if (destinations == null) destinations = emptyList()
            return this
        }
    }
}
