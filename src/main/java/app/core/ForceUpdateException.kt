package app.core

/** The server no longer accepts this version of the app. */
class ForceUpdateException : Exception()
