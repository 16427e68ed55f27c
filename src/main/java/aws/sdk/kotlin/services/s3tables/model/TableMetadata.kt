/*
 * Union holding wrapped Iceberg metadata, or the SdkUnknown singleton.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableMetadata {
    public data class Iceberg(val value: IcebergMetadata) : TableMetadata()
    public object SdkUnknown : TableMetadata()
}
