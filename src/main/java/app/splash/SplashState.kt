package app.splash

/** Where the splash screen goes once its first-run check is done. */
enum class SplashState {
    Main,
    Subscribe,
    Privacy,
    Intro,
    Error,
}
