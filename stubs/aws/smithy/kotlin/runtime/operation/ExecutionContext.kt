// Stand-in for aws.smithy.kotlin.runtime.operation: the per-call context handed to serializers.
package aws.smithy.kotlin.runtime.operation

/**
 * Empty in this stub; the runtime's context holds typed attributes.
 */
public class ExecutionContext
