// Stand-in for material's obfuscated SnackbarManager (i): one bar shows at a time (record c),
// the next waits (record d), and a shown bar is dismissed when its duration runs out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class i {
    private static i instance;
    public final Object a = new Object();
    public c_2 c;
    public c_2 d;
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        c_2 record = (c_2) message.obj;
        synchronized (a) {
            if (c == record || d == record) a(record, 2);
        }
        return true;
    });

    public static i b() {
        if (instance == null) instance = new i();
        return instance;
    }

    // is this callback's bar the one shown
    public boolean c(b_2 callback) { return c != null && callback != null && c.a.get() == callback; }

    // schedules the record's timeout
    public void f(c_2 record) {
        if (record.b == -2) return;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750);
    }

    // dismisses the record's bar; false when its callback is gone
    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) return false;
        b.removeCallbacksAndMessages(record);
        callback.b(event);
        return true;
    }

    void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) f(c);
        }
    }

    // the shown bar has left: the queued one shows
    void onDismissed(b_2 callback) {
        synchronized (a) {
            if (!c(callback)) return;
            c = d;
            d = null;
            if (c != null) {
                b_2 next = c.a.get();
                if (next != null) next.a(); else c = null;
            }
        }
    }

    public static class c_2 {
        public final WeakReference<b_2> a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }

    public interface b_2 {
        void a();

        void b(int event);
    }
}
