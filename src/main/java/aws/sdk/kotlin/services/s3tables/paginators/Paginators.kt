/*
 * Adds extension functions that turn the three list operations into Kotlin Flows of pages. Further
 * extensions flatten those page flows into flows of individual summaries. Each paginated flow is
 * cold: no request is sent until it is collected, and every new collection starts again from the
 * initial request's token.
 */
package aws.sdk.kotlin.services.s3tables.paginators

import aws.sdk.kotlin.services.s3tables.S3TablesClient
import aws.sdk.kotlin.services.s3tables.model.ListNamespacesRequest
import aws.sdk.kotlin.services.s3tables.model.ListNamespacesResponse
import aws.sdk.kotlin.services.s3tables.model.ListTableBucketsRequest
import aws.sdk.kotlin.services.s3tables.model.ListTableBucketsResponse
import aws.sdk.kotlin.services.s3tables.model.ListTablesRequest
import aws.sdk.kotlin.services.s3tables.model.ListTablesResponse
import aws.sdk.kotlin.services.s3tables.model.NamespaceSummary
import aws.sdk.kotlin.services.s3tables.model.TableBucketSummary
import aws.sdk.kotlin.services.s3tables.model.TableSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public fun S3TablesClient.listTableBucketsPaginated(initialRequest: ListTableBucketsRequest = ListTableBucketsRequest { }): Flow<ListTableBucketsResponse> = flow {
    var cursor = initialRequest.continuationToken
    // The do-while sends at least one request even when the initial token is null. Each response's
    // continuationToken feeds the next request, and the loop ends after emitting the first page
    // whose token is null.
    do {
        // copy keeps every other field of initialRequest and replaces only the token.
        val result = listTableBuckets(initialRequest.copy { continuationToken = cursor })
        cursor = result.continuationToken
        emit(result)
    } while (cursor != null)
}

public fun S3TablesClient.listNamespacesPaginated(initialRequest: ListNamespacesRequest): Flow<ListNamespacesResponse> = flow {
    var cursor = initialRequest.continuationToken
    do {
        val result = listNamespaces(initialRequest.copy { continuationToken = cursor })
        cursor = result.continuationToken
        emit(result)
    } while (cursor != null)
}

public fun S3TablesClient.listTablesPaginated(initialRequest: ListTablesRequest): Flow<ListTablesResponse> = flow {
    var cursor = initialRequest.continuationToken
    do {
        val result = listTables(initialRequest.copy { continuationToken = cursor })
        cursor = result.continuationToken
        emit(result)
    } while (cursor != null)
}

/**
 * Collects the upstream page flow, passing each page to a TableBucketsCollector constructed with
 * this flow's collector as its argument.
 */
public fun Flow<ListTableBucketsResponse>.tableBuckets(): Flow<TableBucketSummary> = flow { this@tableBuckets.collect(TableBucketsCollector(this)) }

public fun Flow<ListNamespacesResponse>.namespaces(): Flow<NamespaceSummary> = flow { this@namespaces.collect(NamespacesCollector(this)) }

public fun Flow<ListTablesResponse>.tables(): Flow<TableSummary> = flow { this@tables.collect(TablesCollector(this)) }
