/*
 * Maps the upper-case string "ICEBERG" to the Iceberg singleton and keeps any other string,
 * including lower-case "iceberg", in SdkUnknown so it can be read back through value. values()
 * lists only Iceberg.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class OpenTableFormat {
    public abstract val value: String

    public companion object {
        public fun fromValue(value: String): OpenTableFormat = when (value) {
            "ICEBERG" -> Iceberg
            else -> SdkUnknown(value)
        }

        public fun values(): List<OpenTableFormat> = values

        private val values: List<OpenTableFormat> by lazy {
            listOf<OpenTableFormat>(
                Iceberg
            )
        }
    }

    public object Iceberg : OpenTableFormat() {
        override val value: String = "ICEBERG"

        override fun toString(): String = "Iceberg"
    }

    public data class SdkUnknown(override val value: String) : OpenTableFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
