/*
 * Holds the result of reading a table's maintenance settings as an immutable value: a map from
 * maintenance type to its configuration, plus the table's ARN. Instances are made only through the
 * nested Builder, either from the companion invoke block or from copy, which seeds a Builder with
 * an existing instance's values. build() hands the Builder to the private constructor, which
 * throws IllegalArgumentException if either field is still null. correctErrors can be called
 * before build() to fill missing fields with empty defaults.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableMaintenanceConfigurationResponse private constructor(builder: Builder) {
    /**
     * The maintenance configurations for the table, keyed by maintenance type.
     */
    public val configuration: Map<TableMaintenanceType, TableMaintenanceConfigurationValue> = requireNotNull(builder.configuration) { "A non-null value must be provided for configuration" }

    /**
     * The Amazon Resource Name (ARN) of the table.
     */
    public val tableArn: String = requireNotNull(builder.tableArn) { "A non-null value must be provided for tableArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableMaintenanceConfigurationResponse = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("GetTableMaintenanceConfigurationResponse(")
        append("configuration=$configuration,")
        append("tableArn=$tableArn")
        append(")")
    }

    /**
     * Folds the field hashes together with the multiplier 31 in declaration order over the same
     * fields equals compares, so equal instances always give equal hashes.
     */
    public override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = 31 * result + (tableArn.hashCode())
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class rather than an is-check, so a null other or an instance of
        // any other class returns false here.
        if (javaClass != other?.javaClass) return false

        other as GetTableMaintenanceConfigurationResponse

        if (configuration != other.configuration) return false
        if (tableArn != other.tableArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableMaintenanceConfigurationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The maintenance configurations for the table, keyed by maintenance type.
         */
        public var configuration: Map<TableMaintenanceType, TableMaintenanceConfigurationValue>? = null

        /**
         * The Amazon Resource Name (ARN) of the table.
         */
        public var tableArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetTableMaintenanceConfigurationResponse) : this() {
            this.configuration = x.configuration
            this.tableArn = x.tableArn
        }

        @PublishedApi
        internal fun build(): GetTableMaintenanceConfigurationResponse = GetTableMaintenanceConfigurationResponse(this)

        // A null configuration becomes an empty map and a null tableArn an empty string, so a
        // following build() passes both requireNotNull checks; fields already set are left as they
        // are.
        internal fun correctErrors(): Builder {
            if (configuration == null) configuration = emptyMap()
            if (tableArn == null) tableArn = ""
            return this
        }
    }
}
