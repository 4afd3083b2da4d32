// Stand-in for androidx's obfuscated Fragment (n_2): hands its lifecycle on to the framework's
// android.app.Fragment under the names that the app's fragments override.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public class n_2 extends Fragment {
    // G: retain instance; H: retain asked while detached; J: the flag that a super call sets.
    public boolean G, H, J;
    public Bundle l;
    public a0_2 x;

    public void C(Context context) { J = true; }

    public void D(Bundle savedInstanceState) { J = true; }

    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void O(View view) {}

    public void K() { J = true; }

    public void J() { J = true; }

    public void H() { J = true; }

    public q_2 q() { return (q_2) getActivity(); }

    public Context s() { return getContext(); }

    public Context W() { return Objects.requireNonNull(getContext(), "Fragment not attached to a context"); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        x = new a0_2();
        l = getArguments();
        C(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { O(view); }

    @Override
    public void onResume() {
        super.onResume();
        K();
    }

    @Override
    public void onPause() {
        super.onPause();
        J();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        H();
        x = null;
    }
}
