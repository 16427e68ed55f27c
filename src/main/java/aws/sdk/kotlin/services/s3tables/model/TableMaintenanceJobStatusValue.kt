/*
 * Reports one maintenance job's outcome: a required JobStatus plus an optional failure message and
 * last-run Instant. build() passes the Builder to the private constructor, which throws
 * IllegalArgumentException if status is null. correctErrors() avoids that by substituting an
 * SdkUnknown status. copy() rebuilds from a builder seeded with all three fields, and equality and
 * hashing use them in declaration order.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class TableMaintenanceJobStatusValue private constructor(builder: Builder) {
    public val failureMessage: String? = builder.failureMessage
    public val lastRunTimestamp: Instant? = builder.lastRunTimestamp
    public val status: JobStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableMaintenanceJobStatusValue = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableMaintenanceJobStatusValue(")
        append("failureMessage=$failureMessage,")
        append("lastRunTimestamp=$lastRunTimestamp,")
        append("status=$status")
        append(")")
    }

    /**
     * With failureMessage and lastRunTimestamp both null, the hash is 31*(31*0 + 0) +
     * hash(status), which is just hash(status).
     */
    override fun hashCode(): Int {
        var result = failureMessage?.hashCode() ?: 0
        result = 31 * result + (lastRunTimestamp?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableMaintenanceJobStatusValue
        if (failureMessage != other.failureMessage) return false
        if (lastRunTimestamp != other.lastRunTimestamp) return false
        if (status != other.status) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableMaintenanceJobStatusValue = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var failureMessage: String? = null
        public var lastRunTimestamp: Instant? = null
        public var status: JobStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableMaintenanceJobStatusValue) : this() {
            this.failureMessage = x.failureMessage
            this.lastRunTimestamp = x.lastRunTimestamp
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): TableMaintenanceJobStatusValue = TableMaintenanceJobStatusValue(this)

        internal fun correctErrors(): Builder {
            // The placeholder text no value provided keeps a patched status apart from real job
            // states. Callers can detect it as an SdkUnknown.
            if (status == null) status = JobStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
