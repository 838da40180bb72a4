// Stand-in for the payment SDK's core helpers under another package name.
package support

typealias JsonStrings = util.JsonFields
typealias JsonModels = util.JsonModels
