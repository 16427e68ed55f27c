/*
 * Union of table maintenance settings: compaction or snapshot management, each wrapping its own
 * settings, or an SdkUnknown singleton.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableMaintenanceSettings {
    public data class IcebergCompaction(val value: IcebergCompactionSettings) : TableMaintenanceSettings()
    public data class IcebergSnapshotManagement(val value: IcebergSnapshotManagementSettings) : TableMaintenanceSettings()
    public object SdkUnknown : TableMaintenanceSettings()
}
