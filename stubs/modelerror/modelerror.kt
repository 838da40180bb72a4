// Stand-in for the payment SDK's model exception under another package name.
package modelerror

typealias ModelSerializationException = errors.ModelSerializationException
