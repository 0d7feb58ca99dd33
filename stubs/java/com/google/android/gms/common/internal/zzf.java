package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** Stand-in for Play services' client settings (shrunk name zzf): the account and the scopes a client is built for. */
public final class zzf {
    private final Account account;
    private final Set<Scope> scopes;

    public zzf(Account account, Set<Scope> scopes) {
        this.account = account;
        this.scopes = scopes;
    }

    /** The account. */
    public Account zzqq() {
        return account;
    }

    /** The scopes. */
    public Set<Scope> zzqt() {
        return scopes;
    }
}
