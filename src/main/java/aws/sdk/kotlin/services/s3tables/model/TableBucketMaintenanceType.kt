/*
 * Maps bucket maintenance type strings to the one known singleton, IcebergUnreferencedFileRemoval,
 * and keeps any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableBucketMaintenanceType {
    public abstract val value: String

    public companion object {
        /**
         * The match is exact and case-sensitive. icebergCompaction is accepted by the table-level
         * type, but here it yields SdkUnknown(icebergCompaction).
         */
        public fun fromValue(value: String): TableBucketMaintenanceType = when (value) {
            "icebergUnreferencedFileRemoval" -> IcebergUnreferencedFileRemoval
            else -> SdkUnknown(value)
        }

        public fun values(): List<TableBucketMaintenanceType> = values

        private val values: List<TableBucketMaintenanceType> by lazy {
            listOf<TableBucketMaintenanceType>(
                IcebergUnreferencedFileRemoval
            )
        }
    }

    public object IcebergUnreferencedFileRemoval : TableBucketMaintenanceType() {
        override val value: String = "icebergUnreferencedFileRemoval"

        override fun toString(): String = "IcebergUnreferencedFileRemoval"
    }

    public data class SdkUnknown(override val value: String) : TableBucketMaintenanceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
