package com.torvolio.main;

import static org.junit.Assert.*;

import android.app.Activity;

import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.stub.BackendStub;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static BackendStub server;

    @BeforeClass
    public static void startServer() {
        server = BackendStub.start(Integer.getInteger("http.proxyPort", 18080));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void explore() {
        Accounts.logIn(server, "13800000011");
        System.out.println("profiles: " + ProfileDB.getAll().size());
        HomeActivity home = (HomeActivity) Screens.open(IntentUtils::goToMain);
        System.out.println("finishing: " + home.isFinishing());
        System.out.println("pager: " + home.binding.idViewpager.getAdapter().getCount() + " cur=" + home.binding.idViewpager.getCurrentItem());
        android.view.View root = home.getWindow().getDecorView();
        dump(root, "");
    }

    static void dump(android.view.View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == 0 ? "" : " vis=" + v.getVisibility()) + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
