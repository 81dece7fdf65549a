/*
 * Client type that connects and then accepts an x5.c_2 sign-in response.
 */
package app.signin;

public interface SignInClient extends d5.a_2.f_2 {
    void connect();

    void onSignInComplete(x5.c_2 signInResponse);
}
