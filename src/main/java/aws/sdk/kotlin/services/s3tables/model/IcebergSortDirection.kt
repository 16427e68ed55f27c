/*
 * Turns sort direction strings into the Asc or Desc singletons, or into SdkUnknown for any other
 * text, and back again through value.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class IcebergSortDirection {
    public abstract val value: String

    public companion object {
        /**
         * For example, "desc" yields Desc, while "DESC" yields SdkUnknown("DESC"), since matching
         * is exact.
         */
        public fun fromValue(value: String): IcebergSortDirection = when (value) {
            "asc" -> Asc
            "desc" -> Desc
            else -> SdkUnknown(value)
        }

        public fun values(): List<IcebergSortDirection> = values

        private val values: List<IcebergSortDirection> by lazy {
            listOf<IcebergSortDirection>(
                Asc,
                Desc
            )
        }
    }

    public object Asc : IcebergSortDirection() {
        override val value: String = "asc"

        override fun toString(): String = "Asc"
    }

    public object Desc : IcebergSortDirection() {
        override val value: String = "desc"

        override fun toString(): String = "Desc"
    }

    /**
     * A data class, so two SdkUnknown values with the same text are equal, while each named
     * direction is a single object.
     */
    public data class SdkUnknown(override val value: String) : IcebergSortDirection() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
