/*
 * Maps the string values of a job status to a fixed set of singleton objects. Any string that
 * matches none of them is kept in SdkUnknown. fromValue turns a raw string into an instance and
 * value turns it back, so value round-trips for both known and unknown inputs.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableRecordExpirationJobStatus {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive: "Failed" yields Failed, while "failed" yields
         * SdkUnknown("failed").
         */
        public fun fromValue(value: String): TableRecordExpirationJobStatus = when (value) {
            "Disabled" -> Disabled
            "Failed" -> Failed
            "NotYetRun" -> NotYetRun
            "Successful" -> Successful
            else -> SdkUnknown(value)
        }

        public fun values(): List<TableRecordExpirationJobStatus> = values

        /**
         * Built on first use; it lists only the four named objects and never includes SdkUnknown.
         */
        private val values: List<TableRecordExpirationJobStatus> by lazy {
            listOf<TableRecordExpirationJobStatus>(
                Disabled,
                Failed,
                NotYetRun,
                Successful
            )
        }
    }

    public object Disabled : TableRecordExpirationJobStatus() {
        override val value: String = "Disabled"

        override fun toString(): String = "Disabled"
    }

    public object Failed : TableRecordExpirationJobStatus() {
        override val value: String = "Failed"

        override fun toString(): String = "Failed"
    }

    public object NotYetRun : TableRecordExpirationJobStatus() {
        override val value: String = "NotYetRun"

        override fun toString(): String = "NotYetRun"
    }

    public object Successful : TableRecordExpirationJobStatus() {
        override val value: String = "Successful"

        override fun toString(): String = "Successful"
    }

    public data class SdkUnknown(override val value: String) : TableRecordExpirationJobStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
