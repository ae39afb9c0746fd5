package app.settings

// The app theme setting, in the order of the theme screen's radio buttons
enum class AppThemeMode {
    SYSTEM,
    DARK,
    LIGHT
}
