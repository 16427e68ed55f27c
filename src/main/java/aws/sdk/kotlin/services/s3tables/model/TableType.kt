/*
 * Converts between the wire strings "aws" and "customer" and the singletons Aws and Customer. Any
 * other string is kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableType {
    public abstract val value: String

    public companion object {
        public fun fromValue(value: String): TableType = when (value) {
            "aws" -> Aws
            "customer" -> Customer
            else -> SdkUnknown(value)
        }

        public fun values(): List<TableType> = values

        private val values: List<TableType> by lazy {
            listOf<TableType>(
                Aws,
                Customer
            )
        }
    }

    public object Aws : TableType() {
        override val value: String = "aws"

        /**
         * toString differs from value: Aws prints "Aws" but its value is "aws". fromValue("Aws")
         * gives SdkUnknown("Aws"), so use value for round trips.
         */
        override fun toString(): String = "Aws"
    }

    public object Customer : TableType() {
        override val value: String = "customer"

        override fun toString(): String = "Customer"
    }

    public data class SdkUnknown(override val value: String) : TableType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
