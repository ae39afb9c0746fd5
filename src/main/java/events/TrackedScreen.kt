package events

/** The screens whose sessions ScreenTracker follows. */
enum class TrackedScreen {
    HOME
}
