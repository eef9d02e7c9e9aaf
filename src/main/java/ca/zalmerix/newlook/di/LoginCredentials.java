/*
 * Plain mutable holder for an access token and a refresh token; neither is checked, and both start
 * as null.
 */
package ca.zalmerix.newlook.di;

public class LoginCredentials {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String value) {
        accessToken = value;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String value) {
        refreshToken = value;
    }
}
