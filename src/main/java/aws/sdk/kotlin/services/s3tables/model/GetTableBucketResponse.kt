/*
 * Describes a table bucket: its ARN, creation time, name and owner account ID, all required, plus
 * an optional bucket ID and bucket type. The Builder holds every field as nullable. build passes
 * it to the private constructor, which checks the four required fields in declaration order and
 * throws on the first null. correctErrors fills only those four and leaves tableBucketId and type
 * null when unset.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetTableBucketResponse private constructor(builder: Builder) {
    /**
     * The checks run from top to bottom, so if both arn and name are unset, the error names arn.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val ownerAccountId: String = requireNotNull(builder.ownerAccountId) { "A non-null value must be provided for ownerAccountId" }
    public val tableBucketId: String? = builder.tableBucketId
    public val type: TableBucketType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableBucketResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableBucketResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("name=$name,")
        append("ownerAccountId=$ownerAccountId,")
        append("tableBucketId=$tableBucketId,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters; the optional tableBucketId and type each add 0 when null.
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (ownerAccountId.hashCode())
        result = 31 * result + (tableBucketId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableBucketResponse
        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (name != other.name) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (tableBucketId != other.tableBucketId) return false
        if (type != other.type) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableBucketResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var createdAt: Instant? = null
        public var name: String? = null
        public var ownerAccountId: String? = null
        public var tableBucketId: String? = null
        public var type: TableBucketType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableBucketResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.name = x.name
            this.ownerAccountId = x.ownerAccountId
            this.tableBucketId = x.tableBucketId
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): GetTableBucketResponse = GetTableBucketResponse(this)

        internal fun correctErrors(): Builder {
            // Only null fields are replaced, so any value already set, including an empty string,
            // is kept.
            if (arn == null) arn = ""
            // A missing creation time becomes zero seconds after the Unix epoch.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (ownerAccountId == null) ownerAccountId = ""
            // tableBucketId and type stay null here because the constructor accepts them as null.
            return this
        }
    }
}
