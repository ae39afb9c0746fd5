package app.core

/** The session can't be renewed: the user must sign in again. */
class AuthException : Exception()
