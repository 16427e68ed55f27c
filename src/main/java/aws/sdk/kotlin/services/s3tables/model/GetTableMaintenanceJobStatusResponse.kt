/*
 * Holds the result of a maintenance job status lookup: a map from job type to that job's status,
 * plus the table ARN. Both fields are required, and the private constructor throws
 * IllegalArgumentException through requireNotNull when either is still null on the Builder.
 * Builders come either from the companion invoke, starting empty, or from copy, starting from an
 * existing instance's values.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableMaintenanceJobStatusResponse private constructor(builder: Builder) {
    /**
     * A status for each table maintenance job that's run on the table.
     */
    public val status: Map<TableMaintenanceJobType, TableMaintenanceJobStatusValue> = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * The Amazon Resource Name (ARN) of the table.
     */
    public val tableArn: String = requireNotNull(builder.tableArn) { "A non-null value must be provided for tableArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableMaintenanceJobStatusResponse = Builder().apply(block).build()
    }

    public override fun toString(): String = buildString {
        append("GetTableMaintenanceJobStatusResponse(")
        append("status=$status,")
        append("tableArn=$tableArn")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (tableArn.hashCode())
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also handles a null other, since other?.javaClass is then null and never equals this
        // class.
        if (javaClass != other?.javaClass) return false

        other as GetTableMaintenanceJobStatusResponse

        if (status != other.status) return false
        if (tableArn != other.tableArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableMaintenanceJobStatusResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A status for each table maintenance job that's run on the table.
         */
        public var status: Map<TableMaintenanceJobType, TableMaintenanceJobStatusValue>? = null

        /**
         * The Amazon Resource Name (ARN) of the table.
         */
        public var tableArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetTableMaintenanceJobStatusResponse) : this() {
            this.status = x.status
            this.tableArn = x.tableArn
        }

        @PublishedApi
        internal fun build(): GetTableMaintenanceJobStatusResponse = GetTableMaintenanceJobStatusResponse(this)

        // Fills only missing fields: a null status becomes an empty map and a null tableArn an
        // empty string, so a later build() passes both not-null checks. It returns the same
        // Builder so calls can be chained.
        internal fun correctErrors(): Builder {
            if (status == null) status = emptyMap()
            if (tableArn == null) tableArn = ""
            return this
        }
    }
}
