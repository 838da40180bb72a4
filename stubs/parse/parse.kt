// Stand-in for the payment SDK's model exception under another package name.
package parse

typealias ModelParseException = errors.ModelSerializationException
