package com.melvoto.diary.Model;

import com.melvoto.diary.Application;

/**
 * Tells whether the signed-in user's token has expired (the home and settings screens then offer
 * re-authentication). The flag lives in {@link AppPreferences}; re-authentication clears it.
 */
public class TokenExpiryState {

    private static final TokenExpiryState INSTANCE = new TokenExpiryState();

    public static TokenExpiryState getInstance() {
        return INSTANCE;
    }

    public boolean isTokenExpired() {
        return new AppPreferences(Application.getContext()).isTokenExpired();
    }
}
