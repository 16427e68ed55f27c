/*
 * Maps lowercase status strings to two singleton objects and wraps anything else in SdkUnknown.
 * Matching is exact, and value is lowercase while toString() is capitalized, so
 * fromValue("Enabled") gives SdkUnknown("Enabled"), not Enabled. values() returns only the two
 * known objects, and SdkUnknown instances compare equal when their strings match.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class MaintenanceStatus {
    public abstract val value: String

    public companion object {
        public fun fromValue(value: String): MaintenanceStatus = when (value) {
            "disabled" -> Disabled
            "enabled" -> Enabled
            else -> SdkUnknown(value)
        }

        public fun values(): List<MaintenanceStatus> = values

        private val values: List<MaintenanceStatus> by lazy {
            listOf<MaintenanceStatus>(
                Disabled,
                Enabled
            )
        }
    }

    public object Disabled : MaintenanceStatus() {
        override val value: String = "disabled"

        override fun toString(): String = "Disabled"
    }

    public object Enabled : MaintenanceStatus() {
        override val value: String = "enabled"

        override fun toString(): String = "Enabled"
    }

    public data class SdkUnknown(override val value: String) : MaintenanceStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
