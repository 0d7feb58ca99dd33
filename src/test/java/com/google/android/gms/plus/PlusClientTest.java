/*
 * Builds a Plus client directly with PlusClientBuilder under Robolectric and reads the session it
 * holds. The client settings are fixed: one account and two scopes.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlusClientTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A LinkedHashSet keeps the scopes in insertion order, and the ordered array comparison of the
     * scopes depends on that.
     */
    zzf settings = new zzf(new Account("me@example.com", "com.google"),
            new LinkedHashSet<>(Arrays.asList(new Scope("s1"), new Scope("s2"))));

    PlusSession build(Plus.PlusOptions o) {
        // Both connection callbacks are null, because the test only inspects the built session and
        // never connects.
        return ((zze) new PlusClientBuilder().zza(ctx, Looper.getMainLooper(), settings, o, null, null)).session;
    }

    /** The Plus client's session holds the account, scopes, options' entries and the package twice; priority 2. */
    @Test
    public void buildsClientSession() {
        Plus.PlusOptions o = new Plus.PlusOptions((byte) 0);
        o.b.add("act");
        PlusSession s = build(o);
        assertEquals("me@example.com", s.accountName);
        assertArrayEquals(new String[] {"s1", "s2"}, s.scopes);
        assertArrayEquals(new String[] {"act"}, s.actions);
        assertEquals(0, s.requiredFeatures.length);
        // Both package slots hold the app's package name taken from the Robolectric context.
        assertEquals("com.zaldavia.eagle", s.packageNameForAuth);
        assertEquals("com.zaldavia.eagle", s.callingPackageName);
        // Null options fall back to a default PlusOptions, which gives an empty actions array.
        assertEquals(0, build(null).actions.length);
        assertEquals(2, new PlusClientBuilder().getPriority());
    }
}
