// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/BaseSettingsActivity.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: (nothing: the AppCompatActivity constructor does it)
        K0.e_2 registry = (K0.e_2) D.D;
        registry.f("androidx:appcompat", new K0.a_2(this));
        i(new h.f(this));
