// Stand-in for the akexorcist localization library (not served): the locale-change listener.
package i.a.a.a;

public interface e {

    /** Called before the locale changes (from c.a()). */
    void j();

    /** Called after an activity restarted for a locale change has resumed (from b.run()). */
    void p();
}
