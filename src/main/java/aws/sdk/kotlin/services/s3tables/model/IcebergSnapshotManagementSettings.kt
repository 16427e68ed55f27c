/*
 * Holds immutable snapshot management settings for an Iceberg table: an optional maximum snapshot
 * age in hours and an optional minimum number of snapshots to keep. Both properties are nullable,
 * so build never rejects a builder, and correctErrors has nothing to fill. Instances come from the
 * companion invoke or from copy; each applies a block to a Builder before build calls the private
 * constructor.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Snapshot management settings for an Iceberg table.</p>
 */
public class IcebergSnapshotManagementSettings private constructor(builder: Builder) {
    /**
     * <p>The maximum age, in hours, of a snapshot to retain.</p>
     */
    public val maxSnapshotAgeHours: kotlin.Int? = builder.maxSnapshotAgeHours

    /**
     * <p>The minimum number of snapshots to retain in the table.</p>
     */
    public val minSnapshotsToKeep: kotlin.Int? = builder.minSnapshotsToKeep

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.IcebergSnapshotManagementSettings = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergSnapshotManagementSettings(")
        append("maxSnapshotAgeHours=$maxSnapshotAgeHours,")
        append("minSnapshotsToKeep=$minSnapshotsToKeep")
        append(")")
    }

    /**
     * An Int's hash is its own value, so each property is used directly, with null counted as 0.
     * For example, 24 hours and 3 snapshots give 31*24+3 = 747. Both null also give 0, the same
     * hash as both 0, although equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = maxSnapshotAgeHours ?: 0
        result = 31 * result + (minSnapshotsToKeep ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IcebergSnapshotManagementSettings

        if (maxSnapshotAgeHours != other.maxSnapshotAgeHours) return false
        if (minSnapshotsToKeep != other.minSnapshotsToKeep) return false

        return true
    }

    /**
     * Because the builder starts from this instance's values, a block that sets only
     * minSnapshotsToKeep keeps the current maxSnapshotAgeHours.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3tables.model.IcebergSnapshotManagementSettings = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * <p>The maximum age, in hours, of a snapshot to retain.</p>
         */
        public var maxSnapshotAgeHours: kotlin.Int? = null

        /**
         * <p>The minimum number of snapshots to retain in the table.</p>
         */
        public var minSnapshotsToKeep: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3tables.model.IcebergSnapshotManagementSettings) : this() {
            this.maxSnapshotAgeHours = x.maxSnapshotAgeHours
            this.minSnapshotsToKeep = x.minSnapshotsToKeep
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3tables.model.IcebergSnapshotManagementSettings = IcebergSnapshotManagementSettings(this)

        // Returns the builder unchanged, since every property here is optional and null is already
        // a valid value.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
