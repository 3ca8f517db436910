// Stand-in for a minified Flutter view interface; it has no members.
package io.flutter.view;

public interface i_2 {
}
