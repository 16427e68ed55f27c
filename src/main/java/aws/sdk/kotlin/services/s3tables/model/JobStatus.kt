/*
 * Maps status strings to a closed set of singleton objects, while SdkUnknown keeps any other
 * string so it can still be read back through value. fromValue matches exactly and is
 * case-sensitive. values() lists only the four known objects and never an SdkUnknown, and
 * SdkUnknown, being a data class, compares by its string.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class JobStatus {
    public abstract val value: String

    public companion object {
        public fun fromValue(value: String): JobStatus = when (value) {
            "Disabled" -> Disabled
            "Failed" -> Failed
            "Not_Yet_Run" -> NotYetRun
            "Successful" -> Successful
            else -> SdkUnknown(value)
        }

        public fun values(): List<JobStatus> = values

        private val values: List<JobStatus> by lazy {
            listOf<JobStatus>(
                Disabled,
                Failed,
                NotYetRun,
                Successful
            )
        }
    }

    public object Disabled : JobStatus() {
        override val value: String = "Disabled"

        override fun toString(): String = "Disabled"
    }

    public object Failed : JobStatus() {
        override val value: String = "Failed"

        override fun toString(): String = "Failed"
    }

    public object NotYetRun : JobStatus() {
        override val value: String = "Not_Yet_Run"

        /**
         * The display name differs from the value: fromValue accepts "Not_Yet_Run", so parsing the
         * toString() output "NotYetRun" gives SdkUnknown("NotYetRun").
         */
        override fun toString(): String = "NotYetRun"
    }

    public object Successful : JobStatus() {
        override val value: String = "Successful"

        override fun toString(): String = "Successful"
    }

    public data class SdkUnknown(override val value: String) : JobStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
