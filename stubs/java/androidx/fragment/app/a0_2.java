// Stand-in for androidx's obfuscated FragmentManager (a0_2), as the fragments reach it.
package androidx.fragment.app;

public class a0_2 {
    public final Retained F = new Retained();

    // Keeps the fragments that ask to be retained across the activity's re-creation.
    public static class Retained {
        public void b(n_2 fragment) { fragment.setRetainInstance(true); }
    }
}
