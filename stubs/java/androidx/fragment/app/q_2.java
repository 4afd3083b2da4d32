// Stand-in for androidx's obfuscated FragmentActivity (q_2): the fragments' host activity.
package androidx.fragment.app;

public class q_2 extends android.app.Activity {}
