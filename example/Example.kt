// Example: points the client at the endpoint on the command line, creates a table bucket and an Iceberg
// table, then lists buckets, namespaces and tables through the paginators.
package example

import aws.sdk.kotlin.services.s3tables.S3TablesClient
import aws.sdk.kotlin.services.s3tables.model.CreateTableBucketRequest
import aws.sdk.kotlin.services.s3tables.model.CreateTableRequest
import aws.sdk.kotlin.services.s3tables.model.IcebergMetadata
import aws.sdk.kotlin.services.s3tables.model.ListNamespacesRequest
import aws.sdk.kotlin.services.s3tables.model.ListTablesRequest
import aws.sdk.kotlin.services.s3tables.model.OpenTableFormat
import aws.sdk.kotlin.services.s3tables.model.SchemaField
import aws.sdk.kotlin.services.s3tables.model.TableMetadata
import aws.sdk.kotlin.services.s3tables.paginators.listNamespacesPaginated
import aws.sdk.kotlin.services.s3tables.paginators.listTableBucketsPaginated
import aws.sdk.kotlin.services.s3tables.paginators.listTablesPaginated
import aws.sdk.kotlin.services.s3tables.paginators.namespaces
import aws.sdk.kotlin.services.s3tables.paginators.tableBuckets
import aws.sdk.kotlin.services.s3tables.paginators.tables
import kotlinx.coroutines.runBlocking

/**
 * runBlocking keeps the process alive until every suspend call and flow collection below finishes;
 * the steps run strictly in order because the table and both listings need the bucket ARN from the
 * first call.
 */
fun main(args: Array<String>) = runBlocking {
    // The first command-line argument, when present, replaces the whole endpoint URL; otherwise
    // the client targets port 8750 on the loopback address.
    val client = S3TablesClient(args.firstOrNull() ?: "http://127.0.0.1:8750")
    // Appending the current time in milliseconds gives each run a fresh bucket name, so repeated
    // runs don't collide.
    val bucketName = "example-${System.currentTimeMillis()}"
    val bucketArn = client.createTableBucket(CreateTableBucketRequest { name = bucketName }).arn
    println("created bucket $bucketArn")
    val table = client.createTable(CreateTableRequest {
        tableBucketArn = bucketArn
        namespace = "sales"
        name = "orders"
        format = OpenTableFormat.Iceberg
        // The Iceberg schema marks id as required, while amount sets no required flag.
        metadata = TableMetadata.Iceberg(IcebergMetadata {
            schema {
                fields = listOf(
                    SchemaField { name = "id"; type = "long"; required = true },
                    SchemaField { name = "amount"; type = "double" },
                )
            }
        })
    })
    println("created table ${table.tableArn}")
    // This listing is not scoped to the new bucket, so it prints every bucket the endpoint returns
    // across all pages.
    client.listTableBucketsPaginated().tableBuckets().collect { println("bucket: ${it.name} ${it.arn}") }
    // Namespaces are lists of name parts, printed joined with dots.
    client.listNamespacesPaginated(ListNamespacesRequest { tableBucketArn = bucketArn }).namespaces()
        .collect { println("namespace: ${it.namespace.joinToString(".")} created by ${it.createdBy}") }
    client.listTablesPaginated(ListTablesRequest { tableBucketArn = bucketArn }).tables()
        .collect { println("table: ${it.namespace.joinToString(".")}.${it.name} ${it.tableArn}") }
}
