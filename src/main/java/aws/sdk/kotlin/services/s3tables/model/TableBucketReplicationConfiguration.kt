/*
 * An immutable pair made of a role string and a list of replication rules. It is built only
 * through the nested Builder. The companion invoke runs a DSL block on a fresh Builder, and copy
 * runs one on a Builder seeded from an existing instance. Both then call build, which hands the
 * Builder to the private constructor. There a null role or rules makes requireNotNull throw
 * IllegalArgumentException. equals, hashCode and toString all cover both fields.
 */
package aws.sdk.kotlin.services.s3tables.model

/**
 * Contains details about the replication rules for the table bucket.
 */
public class TableBucketReplicationConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left role
     * null, so no instance exists without it.
     */
    public val role: kotlin.String = requireNotNull(builder.role) { "A non-null value must be provided for role" }

    public val rules: List<aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationRule> = requireNotNull(builder.rules) { "A non-null value must be provided for rules" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationConfiguration = Builder().apply(block).build()
    }

    /**
     * This mixes the role and rules hashes with the factor 31 over the same fields equals
     * compares, so equal objects hash alike. The rules hash follows List rules, so element order
     * matters.
     */
    override fun hashCode(): Int {
        var result = role.hashCode()
        result = 31 * result + rules.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, not just a type check.
        if (other == null || this::class != other::class) return false

        other as TableBucketReplicationConfiguration

        if (role != other.role) return false
        if (rules != other.rules) return false

        return true
    }

    override fun toString(): String = buildString {
        append("TableBucketReplicationConfiguration(")
        append("role=$role,")
        append("rules=$rules")
        append(")")
    }

    /**
     * The builder starts with this object's role and the same rules list reference, so the block
     * changes only what it sets.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TableBucketReplicationConfiguration = Builder(this).apply(block).build()

    /**
     * DSL builder for [TableBucketReplicationConfiguration]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var role: kotlin.String? = null

        public var rules: List<aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationRule>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TableBucketReplicationConfiguration) : this() {
            this.role = x.role
            this.rules = x.rules
        }

        @PublishedApi
        internal fun build(): TableBucketReplicationConfiguration = TableBucketReplicationConfiguration(this)

        // This fills a null role with an empty string and null rules with an empty list, keeping
        // set values, so a later build passes its null checks. It returns the same builder.
        internal fun correctErrors(): Builder {  if (role == null) role = ""
            if (rules == null) rules = emptyList()
            
            return this
        }
    }
}
