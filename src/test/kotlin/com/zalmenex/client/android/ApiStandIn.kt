package com.zalmenex.client.android

import app.data.repository.LoginContinuation
import app.data.repository.UserRepository
import app.data.repository.register
import app.model.ApiResult
import app.model.UserSession
import com.zalmenex.stub.api.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.java.KoinJavaComponent.get

/** The API stand-in for a test: started on a free port of 127.0.0.1, the app pointed at it, closed after. */
class ApiStandIn : ExternalResource() {
    val server = ApiServer()

    override fun before() {
        server.start()
        System.setProperty("zalmenex.api.url", server.baseUrl)
    }

    override fun after() = server.close()

    /** Creates an account and signs in through the repositories, keeping the session as the app does. */
    fun signUp(email: String = "ana@example.com", password: String = "secret-pass"): UserSession = runBlocking {
        val users = get<UserRepository>(UserRepository::class.java)
        users.apiWithIP { users.register(it, email, password) }
        val login = users.apiWithIP { LoginContinuation(users, email, password).invokeSuspend(it) }
        ((login as ApiResult.Success).data).also { users.saveUser(it) }
    }
}
