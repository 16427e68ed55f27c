/*
 * Maps the wire strings "nulls-first" and "nulls-last" to singleton objects, and wraps any other
 * string in SdkUnknown so an unrecognized value is kept and still comes back out through value.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class IcebergNullOrder {
    public abstract val value: kotlin.String

    public object NullsFirst : IcebergNullOrder() {
        override val value: kotlin.String = "nulls-first"

        override fun toString(): kotlin.String = "NullsFirst"
    }

    public object NullsLast : IcebergNullOrder() {
        override val value: kotlin.String = "nulls-last"

        override fun toString(): kotlin.String = "NullsLast"
    }

    /**
     * Being a data class, two SdkUnknown instances holding the same string compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : IcebergNullOrder() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "NULLS-FIRST" becomes
         * SdkUnknown("NULLS-FIRST").
         */
        public fun fromValue(value: kotlin.String): IcebergNullOrder = when (value) {
            "nulls-first" -> NullsFirst
            "nulls-last" -> NullsLast
            else -> SdkUnknown(value)
        }

        public fun values(): List<IcebergNullOrder> = values

        /**
         * Holds only the two known objects, so values() never includes an SdkUnknown.
         */
        private val values: List<IcebergNullOrder> by lazy {
            listOf(
                NullsFirst,
                NullsLast,
            )
        }
    }
}
