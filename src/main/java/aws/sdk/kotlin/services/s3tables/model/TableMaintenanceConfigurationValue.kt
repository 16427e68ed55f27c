/*
 * Pairs optional table maintenance settings with an optional MaintenanceStatus. Neither is checked
 * at build time, so any builder state builds. copy() seeds a builder with both values, applies the
 * block and rebuilds. Equality and hashing cover both fields, and a null field counts as 0 in the
 * hash.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TableMaintenanceConfigurationValue private constructor(builder: Builder) {
    /**
     * A sealed union: IcebergCompaction and IcebergSnapshotManagement each wrap their own
     * settings, while SdkUnknown is a single object, so all SdkUnknown settings compare equal.
     */
    public val settings: TableMaintenanceSettings? = builder.settings
    public val status: MaintenanceStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableMaintenanceConfigurationValue = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableMaintenanceConfigurationValue(")
        append("settings=$settings,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): Int {
        var result = settings?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableMaintenanceConfigurationValue
        if (settings != other.settings) return false
        if (status != other.status) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableMaintenanceConfigurationValue = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var settings: TableMaintenanceSettings? = null
        public var status: MaintenanceStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableMaintenanceConfigurationValue) : this() {
            this.settings = x.settings
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): TableMaintenanceConfigurationValue = TableMaintenanceConfigurationValue(this)

        // Returns the builder unchanged, because there are no required fields to fill.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
