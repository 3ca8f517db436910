package app.platform;

// Scroll metrics of a NestedScrollView; each SDK range has its own implementation.
public interface ScrollMetrics {
}
