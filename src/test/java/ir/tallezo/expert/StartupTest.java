package ir.tallezo.expert;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ir.tallezo.expert.ui.splash.SplashActivity;
import ir.tallezo.expert.ui.terms.TermsAndConditionActivity;

import static org.junit.Assert.assertEquals;

public class StartupTest extends AppTest {

    @Test
    public void freshInstallOpensTerms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = nextStarted(splash);
        assertEquals(TermsAndConditionActivity.class.getName(), next.getComponent().getClassName());
    }
}
