/*
 * Builds a consent form and loads its HTML into a WebView. It attaches a failure listener that
 * logs, and an update listener that stores the consent info. When the stored "consent_status" is 0
 * or 2, the update listener shows the form on the context activity and calls loadConsentForm again
 * once the form closes. loadConsentForm must run on the main thread. Context must be an Activity
 * for the form to be shown, and config must be assigned before the update listener fires.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import d6.j0_2;
import d6.l0_2;
import d6.m0_2;
import d6.m_2;
import d6.n;
import d6.n0_2;
import d6.o0_2;
import d6.p;
import d6.q0_2;
import d6.q_2;
import d6.r_2;
import d6.s0_2;
import d6.t0_2;
import d6.t_2;
import d6.u0_2;
import d6.w_2;

public final class ConsentFormManager {

    public ConsentFormManager(Context context) {
        this.context = context;
    }

    public Context context;
    public u0_2 config;
    public a8.b_2 consentInfo;

    public void loadConsentForm() {
        Context applicationContext = context.getApplicationContext();
        a8.h_2 ConsentInfoUpdateListener =
                new a8.h_2() {
                    @Override
                    public void b(final a8.b_2 consentInfo) {
                        ConsentFormManager.this.consentInfo = consentInfo;
                        // Reads the stored status through config, so a null config throws
                        // NullPointerException here. Because each close callback reloads the form,
                        // the form keeps coming back while the status stays 0 or 2.
                        if (config.a.b.getInt("consent_status", 0) == 0) {
                            ((d6.j_2) ConsentFormManager.this.consentInfo).a(
                                    ((Activity) context),
                                    new a8.b_2.a_2() {
                                        @Override
                                        public void a() {
                                            loadConsentForm();
                                        }
                                    });
                        }
                        // Same path as status 0; any other value only stores the info and shows
                        // nothing.
                        if (config.a.b.getInt("consent_status", 0) == 2) {
                            ((d6.j_2) ConsentFormManager.this.consentInfo).a(
                                    ((Activity) context),
                                    new a8.b_2.a_2() {
                                        @Override
                                        public void a() {
                                            loadConsentForm();
                                        }
                                    });
                        }
                    }
                };
        ConsentFormFailureListener failureListener = new ConsentFormFailureListener();
        m_2 formFactory = q0_2.F(applicationContext).H();
        Handler mainHandler = j0_2.a;
        // The thread check runs before any form work, so a background call builds nothing and
        // throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        n formInfo = formFactory.b.get();
        // Without form info, the failure listener gets error code 3 and no WebView is created.
        if (formInfo == null) {
            failureListener.a(new t0_2(3, "No available form can be built.").a());
        } else {
            // Build the consent form and load its content into a web view
            n5.l_2 builder = formFactory.a.a_6();
            builder.r = formInfo;
            d6.e component = (d6.e) builder.q;
            n0_2 appProvider = component.r;
            o0_2 webViewLoaderProvider = m0_2.b(new t_2(appProvider, 0));
            n0_2 formInfoProvider = new n0_2<>(formInfo);
            l0_2 formProvider = new l0_2<>();
            n0_2 appProvider1 = component.r;
            o0_2<s0_2> y = component.y;
            d6.f_2 z = component.z;
            o0_2<d6.g> s = component.s;
            w_2 bridgeProvider = new w_2(appProvider1, webViewLoaderProvider, y, z, formProvider, s);
            r_2 webViewProvider = new r_2(webViewLoaderProvider, bridgeProvider);
            o0_2<d6.d_2> t = component.t;
            o0_2 formImplProvider = m0_2.b(new d6.k_2(appProvider1, t, webViewLoaderProvider, s, formInfoProvider, webViewProvider));
            if (formProvider.p != null) {
                throw new IllegalStateException();
            }
            // bridgeProvider was given formProvider before it had a target; setting p here
            // supplies it, and a second assignment would hit the check above.
            formProvider.p = formImplProvider;
            d6.j_2 form = (d6.j_2) formProvider.a_6();
            q_2 formWebView = ((r_2) form.e).a_6();
            form.g = formWebView;
            // Color 0 makes the WebView background fully transparent.
            formWebView.setBackgroundColor(0);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new p(formWebView));
            // Stores the listener pair on the form so the load result can reach them.
            form.i.set(new d6.i_2(ConsentInfoUpdateListener, failureListener));
            WebView webView = form.g;
            n content = form.d;
            // content.a is used as the base URL and content.b as the HTML page.
            webView.loadDataWithBaseURL(content.a, content.b, "text/html", "UTF-8", null);
            // Posts y1.j_2(form, 15) on the main handler to run 10000 ms, ten seconds, after the
            // load starts.
            j0_2.a.postDelayed(new y1.j_2(form, 15), 10000L);
        }
    }
}
