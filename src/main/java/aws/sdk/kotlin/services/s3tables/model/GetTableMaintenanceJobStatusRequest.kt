/*
 * Carries the three inputs for a maintenance job status lookup as an immutable value: table name,
 * namespace and table bucket ARN. All three are nullable and the constructor checks none of them,
 * so build() succeeds even when nothing is set. Instances come from the companion invoke block or
 * from copy, each of which fills a Builder and calls build().
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableMaintenanceJobStatusRequest private constructor(builder: Builder) {
    /**
     * The name of the table.
     */
    public val name: String? = builder.name

    /**
     * The name of the namespace.
     */
    public val namespace: String? = builder.namespace

    /**
     * The Amazon Resource Name (ARN) of the table bucket.
     */
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableMaintenanceJobStatusRequest = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("GetTableMaintenanceJobStatusRequest(")
        append("name=$name,")
        append("namespace=$namespace,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    public override fun hashCode(): Int {
        // Null fields hash as 0. For example, with all three null the result is 0, and with only
        // name set it is name.hashCode() times 961, from two rounds of multiplying by 31.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetTableMaintenanceJobStatusRequest

        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (tableBucketArn != other.tableBucketArn) return false

        return true
    }

    /**
     * Starts from a Builder holding this instance's values, so the block only sets what changes;
     * the default empty block yields an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetTableMaintenanceJobStatusRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the table.
         */
        public var name: String? = null

        /**
         * The name of the namespace.
         */
        public var namespace: String? = null

        /**
         * The Amazon Resource Name (ARN) of the table bucket.
         */
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetTableMaintenanceJobStatusRequest) : this() {
            this.name = x.name
            this.namespace = x.namespace
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): GetTableMaintenanceJobStatusRequest = GetTableMaintenanceJobStatusRequest(this)

        // No field is required, so there is nothing to fill in and the Builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
