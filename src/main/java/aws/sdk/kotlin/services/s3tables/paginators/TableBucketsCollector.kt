package aws.sdk.kotlin.services.s3tables.paginators

import aws.sdk.kotlin.services.s3tables.model.ListTableBucketsResponse
import aws.sdk.kotlin.services.s3tables.model.TableBucketSummary
import kotlinx.coroutines.flow.FlowCollector

// Emits each table bucket of every page response into the downstream flow.
internal class TableBucketsCollector <T>(val flow: FlowCollector<TableBucketSummary>): FlowCollector<T> {
    /**
     * Any value that is not a ListTableBucketsResponse fails the cast; a page whose tableBuckets
     * is null is skipped without emitting.
     */
    override suspend fun emit(value: T) {
        (value as ListTableBucketsResponse).tableBuckets?.let {
            // Each emit suspends until downstream accepts, so bucket order within the page is
            // preserved.
            for (item in it) {
                flow.emit(item)
            }
        }
    }
}
