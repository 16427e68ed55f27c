/*
 * Maps replication status strings to three known singletons. SdkUnknown keeps any other string, so
 * an unrecognised value is still readable through value.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class ReplicationStatus {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive: completed gives Completed, but COMPLETED gives
         * SdkUnknown(COMPLETED).
         */
        public fun fromValue(value: String): ReplicationStatus = when (value) {
            "completed" -> Completed
            "failed" -> Failed
            "pending" -> Pending
            else -> SdkUnknown(value)
        }

        public fun values(): List<ReplicationStatus> = values

        /**
         * Built on first use and lists only the known singletons; SdkUnknown never appears in it.
         */
        private val values: List<ReplicationStatus> by lazy {
            listOf<ReplicationStatus>(
                Completed,
                Failed,
                Pending
            )
        }
    }

    public object Completed : ReplicationStatus() {
        override val value: String = "completed"

        override fun toString(): String = "Completed"
    }

    public object Failed : ReplicationStatus() {
        override val value: String = "failed"

        override fun toString(): String = "Failed"
    }

    public object Pending : ReplicationStatus() {
        override val value: String = "pending"

        override fun toString(): String = "Pending"
    }

    public data class SdkUnknown(override val value: String) : ReplicationStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
