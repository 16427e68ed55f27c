/*
 * This is an immutable summary of a table bucket with four required fields: arn, createdAt, name
 * and ownerAccountId. It also has two optional ones, tableBucketId and type. Instances come from
 * the companion invoke or copy, which apply a DSL block to a Builder and call build. The private
 * constructor then runs requireNotNull on each required field, so a missing one throws
 * IllegalArgumentException. The optional fields pass through unchanged and may stay null. equals,
 * hashCode and toString cover all six fields in declaration order.
 */
package aws.sdk.kotlin.services.s3tables.model

/**
 * Contains details about a table bucket.
 */
public class TableBucketSummary private constructor(builder: Builder) {
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * createdAt uses the runtime Instant type and is required like the string fields.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public val ownerAccountId: kotlin.String = requireNotNull(builder.ownerAccountId) { "A non-null value must be provided for ownerAccountId" }

    /**
     * This field has no null check, so a builder that never sets it yields null here.
     */
    public val tableBucketId: kotlin.String? = builder.tableBucketId

    public val type: aws.sdk.kotlin.services.s3tables.model.TableBucketType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.TableBucketSummary = Builder().apply(block).build()
    }

    /**
     * This folds the six field hashes in declaration order with the factor 31, using 0 for a null
     * optional field. For example, when tableBucketId and type are both null, the last two steps
     * just multiply the running result by 31 twice.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + ownerAccountId.hashCode()
        result = 31 * result + (tableBucketId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must be identical. Every field is compared in turn, and a null optional
        // field equals only another null.
        if (other == null || this::class != other::class) return false

        other as TableBucketSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (name != other.name) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (tableBucketId != other.tableBucketId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Null optional fields print as the text null, for example tableBucketId=null.
     */
    override fun toString(): String = buildString {
        append("TableBucketSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("name=$name,")
        append("ownerAccountId=$ownerAccountId,")
        append("tableBucketId=$tableBucketId,")
        append("type=$type")
        append(")")
    }

    /**
     * copy starts from all six current values, so clearing an optional field requires setting it
     * to null in the block.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TableBucketSummary = Builder(this).apply(block).build()

    /**
     * DSL builder for [TableBucketSummary]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        public var name: kotlin.String? = null

        public var ownerAccountId: kotlin.String? = null

        public var tableBucketId: kotlin.String? = null

        public var type: aws.sdk.kotlin.services.s3tables.model.TableBucketType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TableBucketSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.name = x.name
            this.ownerAccountId = x.ownerAccountId
            this.tableBucketId = x.tableBucketId
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): TableBucketSummary = TableBucketSummary(this)

        // This fills only the four required fields: empty strings for arn, name and
        // ownerAccountId, and epoch second 0 for createdAt. tableBucketId and type stay null,
        // since build accepts them that way.
        internal fun correctErrors(): Builder {  if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (ownerAccountId == null) ownerAccountId = ""
            
            return this
        }
    }
}
