/*
 * Collects the input for putting a table maintenance configuration: the table's name and
 * namespace, its bucket ARN, a TableMaintenanceType and a TableMaintenanceConfigurationValue,
 * every one optional. A Builder gathers them in a lambda passed to the companion invoke or to
 * copy, and build gives the builder to the private constructor, which reads each field once.
 * Adding a field means updating the constructor, both Builder constructors, toString, hashCode and
 * equals together, or copies and comparisons will silently drop it.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableMaintenanceConfigurationRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val namespace: String? = builder.namespace
    public val tableBucketArn: String? = builder.tableBucketArn
    public val type: TableMaintenanceType? = builder.type
    public val value: TableMaintenanceConfigurationValue? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableMaintenanceConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableMaintenanceConfigurationRequest(")
        append("name=$name,")
        append("namespace=$namespace,")
        append("tableBucketArn=$tableBucketArn,")
        append("type=$type,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        // With five fields, name's hash ends up multiplied by 31^4 = 923521. Int arithmetic wraps
        // on overflow rather than failing, and null fields contribute 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableMaintenanceConfigurationRequest
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (tableBucketArn != other.tableBucketArn) return false
        // type and value compare through their own equals, so their definitions decide when two
        // requests match.
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableMaintenanceConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var namespace: String? = null
        public var tableBucketArn: String? = null
        public var type: TableMaintenanceType? = null
        public var value: TableMaintenanceConfigurationValue? = null

        @PublishedApi
        internal constructor()
        // Seeds the builder from an existing request, so copy starts with every field and the
        // block only overrides what it sets.
        @PublishedApi
        internal constructor(x: PutTableMaintenanceConfigurationRequest) : this() {
            this.name = x.name
            this.namespace = x.namespace
            this.tableBucketArn = x.tableBucketArn
            this.type = x.type
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): PutTableMaintenanceConfigurationRequest = PutTableMaintenanceConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
