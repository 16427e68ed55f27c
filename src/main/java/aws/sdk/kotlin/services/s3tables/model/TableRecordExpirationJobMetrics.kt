/*
 * Holds three optional counts reported for a record expiration job, read once from a nested
 * mutable Builder by the private constructor. Instances come from the companion invoke, which runs
 * a configuration block on a fresh Builder and calls build. They also come from copy, which seeds
 * a Builder from an existing instance first. equals, hashCode and toString cover all three fields.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TableRecordExpirationJobMetrics private constructor(builder: Builder) {
    public val deletedDataFiles: Long? = builder.deletedDataFiles
    public val deletedRecords: Long? = builder.deletedRecords
    public val removedFilesSize: Long? = builder.removedFilesSize

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableRecordExpirationJobMetrics = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableRecordExpirationJobMetrics(")
        append("deletedDataFiles=$deletedDataFiles,")
        append("deletedRecords=$deletedRecords,")
        append("removedFilesSize=$removedFilesSize")
        append(")")
    }

    /**
     * Combines the fields with factor 31, and a null counts as 0. For example, deletedDataFiles=1,
     * deletedRecords=null and removedFilesSize=2 give 1, then 31, then 31*31+2 = 963.
     */
    override fun hashCode(): Int {
        var result = deletedDataFiles?.hashCode() ?: 0
        result = 31 * result + (deletedRecords?.hashCode() ?: 0)
        result = 31 * result + (removedFilesSize?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableRecordExpirationJobMetrics
        if (deletedDataFiles != other.deletedDataFiles) return false
        if (deletedRecords != other.deletedRecords) return false
        if (removedFilesSize != other.removedFilesSize) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableRecordExpirationJobMetrics = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var deletedDataFiles: Long? = null
        public var deletedRecords: Long? = null
        public var removedFilesSize: Long? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableRecordExpirationJobMetrics) : this() {
            this.deletedDataFiles = x.deletedDataFiles
            this.deletedRecords = x.deletedRecords
            this.removedFilesSize = x.removedFilesSize
        }

        @PublishedApi
        internal fun build(): TableRecordExpirationJobMetrics = TableRecordExpirationJobMetrics(this)

        // Returns the Builder unchanged, because every field here is nullable and build accepts
        // nulls.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
