/*
 * Checks the paginated list calls through the shared client: page size, sort order, prefix
 * filtering, and the item flows that flatten pages into single buckets, namespaces or tables.
 */
import StandIn.client
import StandIn.unique
import aws.sdk.kotlin.services.s3tables.model.*
import aws.sdk.kotlin.services.s3tables.paginators.*
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PaginatorsTest {
    @Test
    fun pagesOfOneYieldEveryBucketInOrderAndAPrefixFilters() = runBlocking {
        // A fresh prefix keeps buckets created by other tests out of this listing.
        val prefix = unique("page")
        val names = listOf("$prefix-c", "$prefix-a", "$prefix-b").onEach { client.createTableBucket(CreateTableBucketRequest { name = it }) }
        // maxBuckets = 1 forces one bucket per page, so three buckets give three pages. The
        // buckets were created as c, a, b, yet their names must come back sorted.
        val pages = client.listTableBucketsPaginated(ListTableBucketsRequest { this.prefix = prefix; maxBuckets = 1 })
        assertEquals(3, pages.toList().size)
        assertEquals(names.sorted(), pages.tableBuckets().map { it.name }.toList())
        // Filtering on the "-b" prefix leaves just the one matching bucket.
        assertEquals(listOf("$prefix-b"), client.listTableBucketsPaginated(ListTableBucketsRequest { this.prefix = "$prefix-b" }).tableBuckets().map { it.name }.toList())
    }

    @Test
    fun namespacesAndTablesArePagedThroughTheirCollectors() = runBlocking {
        val bucketArn = client.createTableBucket(CreateTableBucketRequest { name = unique("bucket") }).arn
        // Namespace "b" receives two tables, yet it must be listed only once. Each namespace entry
        // reads back as a one-element list.
        for ((ns, table) in listOf("b" to "t2", "a" to "t1", "b" to "t3")) {
            client.createTable(CreateTableRequest { tableBucketArn = bucketArn; namespace = ns; name = table; format = OpenTableFormat.Iceberg })
        }
        val namespaces = client.listNamespacesPaginated(ListNamespacesRequest { tableBucketArn = bucketArn; maxNamespaces = 1 }).namespaces()
        assertEquals(listOf(listOf("a"), listOf("b")), namespaces.map { it.namespace }.toList())
        // Only namespace "b" is listed, one table per page, giving t2 and then t3.
        val tables = client.listTablesPaginated(ListTablesRequest { tableBucketArn = bucketArn; namespace = "b"; maxTables = 1 }).tables()
        assertEquals(listOf("t2", "t3"), tables.map { it.name }.toList())
    }
}
