/*
 * Describes one table as returned by a lookup. Creation and modification times and actors, format,
 * type, name, namespace list, owner account, ARN, version token and warehouse location are
 * required. Managing service, managed table information, metadata location, namespace id and table
 * bucket id may be null. The private constructor copies each builder field and throws
 * IllegalArgumentException for the first required one still null. correctErrors fills every
 * required field, so calling it before build() lets construction succeed. copy reuses the builder,
 * so edits are validated the same way.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetTableResponse private constructor(builder: Builder) {
    /**
     * Required fields are checked in declaration order, so when several are missing the error
     * names the first one, e.g. createdAt before createdBy.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val createdBy: String = requireNotNull(builder.createdBy) { "A non-null value must be provided for createdBy" }
    public val format: OpenTableFormat = requireNotNull(builder.format) { "A non-null value must be provided for format" }
    /**
     * Optional fields are copied as they are, without a check.
     */
    public val managedByService: String? = builder.managedByService
    public val managedTableInformation: ManagedTableInformation? = builder.managedTableInformation
    public val metadataLocation: String? = builder.metadataLocation
    public val modifiedAt: Instant = requireNotNull(builder.modifiedAt) { "A non-null value must be provided for modifiedAt" }
    public val modifiedBy: String = requireNotNull(builder.modifiedBy) { "A non-null value must be provided for modifiedBy" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * namespace is a list of strings here, unlike the single namespace string on GetTableRequest.
     */
    public val namespace: List<String> = requireNotNull(builder.namespace) { "A non-null value must be provided for namespace" }
    public val namespaceId: String? = builder.namespaceId
    public val ownerAccountId: String = requireNotNull(builder.ownerAccountId) { "A non-null value must be provided for ownerAccountId" }
    public val tableArn: String = requireNotNull(builder.tableArn) { "A non-null value must be provided for tableArn" }
    public val tableBucketId: String? = builder.tableBucketId
    public val type: TableType = requireNotNull(builder.type) { "A non-null value must be provided for type" }
    public val versionToken: String = requireNotNull(builder.versionToken) { "A non-null value must be provided for versionToken" }
    public val warehouseLocation: String = requireNotNull(builder.warehouseLocation) { "A non-null value must be provided for warehouseLocation" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field, null or not, in declaration order separated by commas, e.g. a null
     * metadataLocation appears as metadataLocation=null.
     */
    override fun toString(): String = buildString {
        append("GetTableResponse(")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("format=$format,")
        append("managedByService=$managedByService,")
        append("managedTableInformation=$managedTableInformation,")
        append("metadataLocation=$metadataLocation,")
        append("modifiedAt=$modifiedAt,")
        append("modifiedBy=$modifiedBy,")
        append("name=$name,")
        append("namespace=$namespace,")
        append("namespaceId=$namespaceId,")
        append("ownerAccountId=$ownerAccountId,")
        append("tableArn=$tableArn,")
        append("tableBucketId=$tableBucketId,")
        append("type=$type,")
        append("versionToken=$versionToken,")
        append("warehouseLocation=$warehouseLocation")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds all seventeen fields with the multiplier 31 in declaration order. Optional fields
        // add 0 when null, and Int overflow wraps as Kotlin Int arithmetic does.
        var result = createdAt.hashCode()
        result = 31 * result + (createdBy.hashCode())
        result = 31 * result + (format.hashCode())
        result = 31 * result + (managedByService?.hashCode() ?: 0)
        result = 31 * result + (managedTableInformation?.hashCode() ?: 0)
        result = 31 * result + (metadataLocation?.hashCode() ?: 0)
        result = 31 * result + (modifiedAt.hashCode())
        result = 31 * result + (modifiedBy.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (namespace.hashCode())
        result = 31 * result + (namespaceId?.hashCode() ?: 0)
        result = 31 * result + (ownerAccountId.hashCode())
        result = 31 * result + (tableArn.hashCode())
        result = 31 * result + (tableBucketId?.hashCode() ?: 0)
        result = 31 * result + (type.hashCode())
        result = 31 * result + (versionToken.hashCode())
        result = 31 * result + (warehouseLocation.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the same class and equal values in all seventeen fields. The first
        // mismatch returns false, and namespace is compared element by element.
        if (other == null || this::class != other::class) return false
        other as GetTableResponse
        if (createdAt != other.createdAt) return false
        if (createdBy != other.createdBy) return false
        if (format != other.format) return false
        if (managedByService != other.managedByService) return false
        if (managedTableInformation != other.managedTableInformation) return false
        if (metadataLocation != other.metadataLocation) return false
        if (modifiedAt != other.modifiedAt) return false
        if (modifiedBy != other.modifiedBy) return false
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (namespaceId != other.namespaceId) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (tableArn != other.tableArn) return false
        if (tableBucketId != other.tableBucketId) return false
        if (type != other.type) return false
        if (versionToken != other.versionToken) return false
        if (warehouseLocation != other.warehouseLocation) return false
        return true
    }

    /**
     * A block that sets a required field to null, e.g. copy { name = null }, makes build() throw,
     * just as a fresh builder would.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetTableResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Builder fields are all nullable and mutable, so values can be set in any order. Non-null
        // is only enforced when build() runs.
        public var createdAt: Instant? = null
        public var createdBy: String? = null
        public var format: OpenTableFormat? = null
        public var managedByService: String? = null
        public var managedTableInformation: ManagedTableInformation? = null
        public var metadataLocation: String? = null
        public var modifiedAt: Instant? = null
        public var modifiedBy: String? = null
        public var name: String? = null
        public var namespace: List<String>? = null
        public var namespaceId: String? = null
        public var ownerAccountId: String? = null
        public var tableArn: String? = null
        public var tableBucketId: String? = null
        public var type: TableType? = null
        public var versionToken: String? = null
        public var warehouseLocation: String? = null

        @PublishedApi
        internal constructor()
        // Copies every field, including the optional ones, so an empty copy block yields an equal
        // instance.
        @PublishedApi
        internal constructor(x: GetTableResponse) : this() {
            this.createdAt = x.createdAt
            this.createdBy = x.createdBy
            this.format = x.format
            this.managedByService = x.managedByService
            this.managedTableInformation = x.managedTableInformation
            this.metadataLocation = x.metadataLocation
            this.modifiedAt = x.modifiedAt
            this.modifiedBy = x.modifiedBy
            this.name = x.name
            this.namespace = x.namespace
            this.namespaceId = x.namespaceId
            this.ownerAccountId = x.ownerAccountId
            this.tableArn = x.tableArn
            this.tableBucketId = x.tableBucketId
            this.type = x.type
            this.versionToken = x.versionToken
            this.warehouseLocation = x.warehouseLocation
        }

        // build() does no filling itself, so without a prior correctErrors any null required field
        // makes it throw.
        @PublishedApi
        internal fun build(): GetTableResponse = GetTableResponse(this)

        internal fun correctErrors(): Builder {
            // Missing timestamps become Instant.fromEpochSeconds(0), the Unix epoch.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (createdBy == null) createdBy = ""
            // Missing format and type become SdkUnknown carrying "no value provided", so both are
            // non-null after this step.
            if (format == null) format = OpenTableFormat.SdkUnknown("no value provided")
            if (modifiedAt == null) modifiedAt = Instant.fromEpochSeconds(0)
            if (modifiedBy == null) modifiedBy = ""
            if (name == null) name = ""
            // namespace becomes an empty list rather than null. The optional fields are left
            // untouched, so they may still be null after this step.
            if (namespace == null) namespace = emptyList()
            if (ownerAccountId == null) ownerAccountId = ""
            if (tableArn == null) tableArn = ""
            if (type == null) type = TableType.SdkUnknown("no value provided")
            if (versionToken == null) versionToken = ""
            if (warehouseLocation == null) warehouseLocation = ""
            return this
        }
    }
}
