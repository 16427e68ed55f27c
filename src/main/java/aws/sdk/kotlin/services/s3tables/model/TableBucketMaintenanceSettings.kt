/*
 * Union of bucket maintenance settings: one data-class variant wrapping removal settings, or an
 * SdkUnknown singleton.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableBucketMaintenanceSettings {
    public data class IcebergUnreferencedFileRemoval(val value: IcebergUnreferencedFileRemovalSettings) : TableBucketMaintenanceSettings()
    public object SdkUnknown : TableBucketMaintenanceSettings()
}
