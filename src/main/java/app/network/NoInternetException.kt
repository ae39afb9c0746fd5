package app.network

import java.io.IOException

/** The device has no connection to the internet. */
class NoInternetException : IOException()
