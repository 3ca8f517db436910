// Stand-in for the Sentry SDK's Hint.
package io.sentry;

/**
 * The body is empty here, while Sentry's Hint carries attachments and typed values.
 */
public class Hint {
}
