/*
 * This wraps a single required list of replication destinations in an immutable object. The
 * companion invoke and copy both apply a DSL block to a Builder and then call build. The private
 * constructor rejects a null list through requireNotNull. Equality, hashing and toString delegate
 * to that list.
 */
package aws.sdk.kotlin.services.s3tables.model

/**
 * Contains details about replication destinations for a table bucket.
 */
public class TableBucketReplicationRule private constructor(builder: Builder) {
    public val destinations: List<aws.sdk.kotlin.services.s3tables.model.ReplicationDestination> = requireNotNull(builder.destinations) { "A non-null value must be provided for destinations" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationRule = Builder().apply(block).build()
    }

    /**
     * The hash is the list's own hash, so two rules with the same destinations in the same order
     * hash and compare equal.
     */
    override fun hashCode(): Int = destinations.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TableBucketReplicationRule

        if (destinations != other.destinations) return false

        return true
    }

    override fun toString(): String = buildString {
        append("TableBucketReplicationRule(")
        append("destinations=$destinations")
        append(")")
    }

    /**
     * The builder is seeded with the same destinations list reference, so an empty block yields an
     * equal but distinct object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TableBucketReplicationRule = Builder(this).apply(block).build()

    /**
     * DSL builder for [TableBucketReplicationRule]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var destinations: List<aws.sdk.kotlin.services.s3tables.model.ReplicationDestination>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TableBucketReplicationRule) : this() {
            this.destinations = x.destinations
        }

        @PublishedApi
        internal fun build(): TableBucketReplicationRule = TableBucketReplicationRule(this)

        // A null destinations list becomes an empty list so that build cannot throw. A list
        // already set is left as is. The same builder is returned.
        internal fun correctErrors(): Builder {  if (destinations == null) destinations = emptyList()
            
            return this
        }
    }
}
