// Stand-in for the Sentry SDK's client-report key: a discard reason and a data category.
package io.sentry.clientreport;

public record ClientReportKey(String reason, String category) {
}
