/*
 * Collects the five nullable strings for a metadata location update: the location, the table's
 * name and namespace, the bucket ARN and a version token. The constructor checks none of them, so
 * build does not throw for missing fields. invoke and copy both fill a Builder and call build.
 * copy starts from the existing values, so a block that sets only versionToken keeps the other
 * four.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateTableMetadataLocationRequest private constructor(builder: Builder) {
    public val metadataLocation: String? = builder.metadataLocation
    public val name: String? = builder.name
    /**
     * namespace is a single String here, while UpdateTableMetadataLocationResponse holds namespace
     * as List<String>.
     */
    public val namespace: String? = builder.namespace
    public val tableBucketArn: String? = builder.tableBucketArn
    public val versionToken: String? = builder.versionToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateTableMetadataLocationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateTableMetadataLocationRequest(")
        append("metadataLocation=$metadataLocation,")
        append("name=$name,")
        append("namespace=$namespace,")
        append("tableBucketArn=$tableBucketArn,")
        append("versionToken=$versionToken")
        append(")")
    }

    /**
     * Null fields contribute 0. For example, metadataLocation="a" (hash 97) with all else null
     * gives 97*31^4 = 89,581,537.
     */
    override fun hashCode(): Int {
        var result = metadataLocation?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        result = 31 * result + (versionToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as UpdateTableMetadataLocationRequest
        if (metadataLocation != other.metadataLocation) return false
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (tableBucketArn != other.tableBucketArn) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateTableMetadataLocationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metadataLocation: String? = null
        public var name: String? = null
        public var namespace: String? = null
        public var tableBucketArn: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateTableMetadataLocationRequest) : this() {
            this.metadataLocation = x.metadataLocation
            this.name = x.name
            this.namespace = x.namespace
            this.tableBucketArn = x.tableBucketArn
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): UpdateTableMetadataLocationRequest = UpdateTableMetadataLocationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
