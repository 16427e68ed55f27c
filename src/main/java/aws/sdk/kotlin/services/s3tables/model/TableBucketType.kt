/*
 * This maps table bucket type strings to typed values. fromValue turns the exact strings "aws" and
 * "customer" into the Aws and Customer singletons, and wraps any other string, such as "AWS" given
 * case-sensitive matching, in SdkUnknown. values() returns only the two known singletons and never
 * an SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableBucketType {
    public abstract val value: kotlin.String

    public companion object {
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.s3tables.model.TableBucketType = when (value) {
            "aws" -> Aws
            "customer" -> Customer
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.s3tables.model.TableBucketType> = values

        // Known values, built once on first use
        private val values: List<aws.sdk.kotlin.services.s3tables.model.TableBucketType> by lazy {
            listOf<aws.sdk.kotlin.services.s3tables.model.TableBucketType>(
                Aws,
                Customer
            )
        }
    }

    public object Aws : TableBucketType() {
        override val value: kotlin.String = "aws"

        /**
         * toString gives "Aws" while value is "aws", so only value round-trips through fromValue.
         */
        override fun toString(): kotlin.String = "Aws"
    }

    public object Customer : TableBucketType() {
        override val value: kotlin.String = "customer"

        override fun toString(): kotlin.String = "Customer"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : TableBucketType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }
}
