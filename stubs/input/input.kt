// Stand-in for the input method editor's connection (android.view.inputmethod).
package input

typealias BatchEditor = android.view.inputmethod.InputConnection
