// Stand-in for the minified Flutter plugin binding.
package io.flutter.plugin.common;

public class a_2 {
}
