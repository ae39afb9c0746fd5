/*
 * Runs the disconnect-session job for a session id on the session repository's dispatcher.
 */
package app.home.collect

import app.data.repository.DisconnectSessionCoroutine

suspend fun ReconnectInnerCoroutine(viewModel: HomeViewModel, sessionId:String )  =    viewModel.sessionRepository.runOnDispatcher(DisconnectSessionCoroutine(viewModel.sessionRepository, sessionId, 2))
